/*
 * Carries three required values, an int cache version plus path and ext strings, serialized under
 * "cache_version", "path" and "ext" with kotlinx.serialization. When decoding, the nested
 * $serializer reads elements in whatever order the input supplies, marks each one in a bitmask,
 * and passes mask and values to the constructor, which throws MissingFieldException for the first
 * unset bit. Encoding writes all three through writeSelf. The descriptor and serializer are single
 * shared statics, and the element indices 0–2 tie the descriptor, childSerializers, writeSelf and
 * deserialize together.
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

public final class ApiAvatarSetting {
    public static final Companion Companion = new Companion(null);
    public final int cacheVersion;
    public final String path;
    public final String ext;

    /**
     * Bits 1, 2 and 4 stand for cache_version, path and ext. A mask of 5, with cache_version and
     * ext seen, passes the first check and throws for "path". The checks run in index order, so
     * only the first missing element is named.
     */
    public ApiAvatarSetting(int seenFields, int cacheVersion, String path, String ext) {
        if ((seenFields & 1) == 0) {
            throw new MissingFieldException("cache_version");
        }
        this.cacheVersion = cacheVersion;
        if ((seenFields & 2) == 0) {
            throw new MissingFieldException("path");
        }
        this.path = path;
        if ((seenFields & 4) == 0) {
            throw new MissingFieldException("ext");
        }
        this.ext = ext;
    }

    /**
     * Writes all three elements with no optional skipping, using the same indices that deserialize
     * switches on.
     */
    public static final void writeSelf(ApiAvatarSetting self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeIntElement(serialDesc, 0, self.cacheVersion);
        output.encodeStringElement(serialDesc, 1, self.path);
        output.encodeStringElement(serialDesc, 2, self.ext);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ApiAvatarSetting) {
                ApiAvatarSetting setting = (ApiAvatarSetting) o;
                // The int is compared directly, and the strings go through Intrinsics.areEqual,
                // which treats null on both sides as equal.
                if (cacheVersion == setting.cacheVersion && Intrinsics.areEqual(path, setting.path) && Intrinsics.areEqual(ext, setting.ext)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes ((cache hash * 31) + path hash) * 31 + ext hash, with null strings counting 0.
        // For cacheVersion 1 and both strings null: (31 + 0) * 31 + 0 = 961.
        int result = Integer.hashCode(cacheVersion) * 31;
        String pathValue = path;
        result = (result + (pathValue != null ? pathValue.hashCode() : 0)) * 31;
        String ext_ = ext;
        return result + (ext_ != null ? ext_.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ApiAvatarSetting(cacheVersion=").append(cacheVersion).append(", path=").append(path).append(", ext=").append(ext).append(")").toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker e) {
        }

        public Companion() {
        }

        /**
         * Returns the shared $serializer instance, so all callers use one descriptor.
         */
        public final KSerializer<ApiAvatarSetting> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ApiAvatarSetting> {
        public static final SerialDescriptor $$serialDesc;
        public static final $serializer INSTANCE;

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entries follow element indices: an int at 0, then strings at 1 and 2.
            return new KSerializer[]{/*0*/IntSerializer.INSTANCE, /*1*/StringSerializer.INSTANCE, /*2*/StringSerializer.INSTANCE};
        }

        @Override
        public ApiAvatarSetting deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            int cacheVersion = 0;
            String path = null;
            String ext = null;
            int bitMask = 0;
            SerialDescriptor descriptor = $$serialDesc;
            kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
            // When the decoder guarantees every element in declaration order, all three are read
            // by index. Integer.MAX_VALUE satisfies all three constructor bit checks.
            if (input.decodeSequentially()) {
                // all fields arrive in declaration order
                cacheVersion = input.decodeIntElement(descriptor, 0);
                path = input.decodeStringElement(descriptor, 1);
                ext = input.decodeStringElement(descriptor, 2);
                input.endStructure(descriptor);
                return new ApiAvatarSetting(Integer.MAX_VALUE, cacheVersion, path, ext);
            }
            for (; ; ) {
                // Returns the index of the next element present in the input, or -1 at the end. A
                // key seen twice keeps its later value.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        input.endStructure(descriptor);
                        // Missing elements are left at 0 or null here, and the constructor rejects
                        // them using bitMask.
                        return new ApiAvatarSetting(bitMask, cacheVersion, path, ext);
                    case 0:
                        cacheVersion = input.decodeIntElement(descriptor, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        path = input.decodeStringElement(descriptor, 1);
                        // 1 << 1 and 1 << 2 are 2 and 4, the same bits the constructor checks for
                        // path and ext.
                        bitMask |= 1 << 1;
                        break;
                    case 2:
                        ext = input.decodeStringElement(descriptor, 2);
                        bitMask |= 1 << 2;
                        break;
                    default:
                        // An index outside 0–2 fails decoding instead of being skipped.
                        throw new kotlinx.serialization.UnknownFieldException(index);
                }
            }
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(Encoder encoder, ApiAvatarSetting v) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(v, "value");
            SerialDescriptor descriptor = $$serialDesc;
            // writeSelf has to run after beginStructure and before endStructure so its three
            // elements form one object.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            ApiAvatarSetting.writeSelf(v, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        static {
            // INSTANCE is created first because the descriptor constructor takes it. The count of
            // 3 must match the three addElement calls, whose order fixes the element indices.
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor(/*qualifiedName*/"com.braterio.showroomg.model.api.ApiAvatarSetting", INSTANCE, 3);
            descriptor.addElement("cache_version", false);
            descriptor.addElement("path", false);
            descriptor.addElement("ext", false);
            $$serialDesc = descriptor;
        }
    }
}
