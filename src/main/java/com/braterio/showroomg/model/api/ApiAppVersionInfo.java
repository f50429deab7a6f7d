/*
 * Holds an int minimum build number under "minimum_build_no" and a string latest version under
 * "latest_version", read from or written to a kotlinx.serialization format. The nested $serializer
 * owns one shared descriptor. When decoding, it collects the values and a bitmask of the elements
 * it has seen, then hands both to the constructor, which rejects any element missing from the
 * input. Encoding goes through writeSelf between beginStructure and endStructure. The descriptor
 * marks both elements as not optional.
 */
package com.braterio.showroomg.model.api;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ApiAppVersionInfo {
    public static final Companion Companion = new Companion(null);
    public final int minimumBuildNumber;
    public final String latestVersion;

    /**
     * Bit 0 of seenFields stands for minimum_build_no and bit 1 for latest_version, matching
     * element indices 0 and 1. A mask of 1, where only the build number was seen, passes the first
     * check and throws MissingFieldException("latest_version") at the second.
     */
    public ApiAppVersionInfo(int seenFields, int minimumBuildNumber, String latestVersion) {
        if ((seenFields & 1) == 0) {
            throw new MissingFieldException("minimum_build_no");
        }
        this.minimumBuildNumber = minimumBuildNumber;
        if ((seenFields & 2) == 0) {
            throw new MissingFieldException("latest_version");
        }
        this.latestVersion = latestVersion;
    }

    /**
     * Writes both elements unconditionally, by index. These indices must match the addElement
     * order in the static block, or a format would label values with the wrong keys.
     */
    public static final void writeSelf(ApiAppVersionInfo self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeIntElement(serialDesc, 0, self.minimumBuildNumber);
        output.encodeStringElement(serialDesc, 1, self.latestVersion);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ApiAppVersionInfo) {
                ApiAppVersionInfo info = (ApiAppVersionInfo) o;
                // Intrinsics.areEqual treats two null versions as equal, so equality needs
                // matching build numbers and versions that are equal or both null.
                if (minimumBuildNumber == info.minimumBuildNumber && Intrinsics.areEqual(latestVersion, info.latestVersion)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31 * build hash + version hash, with a null version counting 0. For build 5 and
        // a null version the result is 5 * 31 + 0 = 155.
        int result = Integer.hashCode(minimumBuildNumber) * 31;
        String version = latestVersion;
        return result + (version != null ? version.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ApiAppVersionInfo(minimumBuildNumber=").append(minimumBuildNumber).append(", latestVersion=").append(latestVersion).append(")").toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker e) {
        }

        public Companion() {
        }

        /**
         * Returns the single $serializer instance, so every caller shares the same descriptor.
         */
        public final KSerializer<ApiAppVersionInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ApiAppVersionInfo> {
        public static final SerialDescriptor $$serialDesc;
        public static final $serializer INSTANCE;

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must follow the element indices: index 0 is an int and index 1 is a
            // string.
            return new KSerializer[]{/*0*/IntSerializer.INSTANCE, /*1*/StringSerializer.INSTANCE};
        }

        @Override
        public ApiAppVersionInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            int minimumBuildNumber = 0;
            String latestVersion = null;
            int bitMask = 0;
            SerialDescriptor descriptor = $$serialDesc;
            kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
            // When the decoder guarantees complete input in order, both elements are read by index
            // with no lookup. Integer.MAX_VALUE is passed as the mask so that every constructor
            // check passes.
            if (input.decodeSequentially()) {
                // all fields arrive in declaration order
                minimumBuildNumber = input.decodeIntElement(descriptor, 0);
                latestVersion = input.decodeStringElement(descriptor, 1);
                input.endStructure(descriptor);
                return new ApiAppVersionInfo(Integer.MAX_VALUE, minimumBuildNumber, latestVersion);
            }
            for (; ; ) {
                // Yields the next element index in input order, or -1 when the structure ends. A
                // repeated key overwrites the earlier value, and its bit is already set.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        input.endStructure(descriptor);
                        // An element that never appeared is reported by the constructor, not by
                        // this loop, using the accumulated mask.
                        return new ApiAppVersionInfo(bitMask, minimumBuildNumber, latestVersion);
                    case 0:
                        minimumBuildNumber = input.decodeIntElement(descriptor, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        latestVersion = input.decodeStringElement(descriptor, 1);
                        bitMask |= 1 << 1;
                        break;
                    default:
                        // Any index beyond the two declared elements makes decoding fail instead
                        // of being skipped.
                        throw new kotlinx.serialization.UnknownFieldException(index);
                }
            }
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(Encoder encoder, ApiAppVersionInfo v) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(v, "value");
            SerialDescriptor descriptor = $$serialDesc;
            // writeSelf must run between beginStructure and endStructure so that its elements land
            // inside this object's structure.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            ApiAppVersionInfo.writeSelf(v, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no serializers to supply here.
            return new KSerializer[0];
        }

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor takes it
            // as an argument; in the other order it would receive null. The count of 2 must equal
            // the number of addElement calls below.
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor(/*qualifiedName*/"com.braterio.showroomg.model.api.ApiAppVersionInfo", INSTANCE, 2);
            descriptor.addElement("minimum_build_no", false);
            descriptor.addElement("latest_version", false);
            $$serialDesc = descriptor;
        }
    }
}
