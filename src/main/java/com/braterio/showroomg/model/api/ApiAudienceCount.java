/*
 * Wraps a single int, serialized under "online_user_num", for a kotlinx.serialization format. The
 * nested $serializer decodes the value and notes in a bitmask whether it appeared, and the
 * constructor throws MissingFieldException when it did not. Encoding writes the value through
 * writeSelf inside one structure. The descriptor and the serializer singleton are statics set up
 * once in the static block and handed out by Companion.
 */
package com.braterio.showroomg.model.api;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ApiAudienceCount {
    public static final Companion Companion = new Companion(null);
    public final int onlineUserNum;

    /**
     * Only bit 0 is checked. A mask of 0, as produced by an input object without this key, throws
     * MissingFieldException("online_user_num") before the field is assigned.
     */
    public ApiAudienceCount(int seenFields, int onlineUserNum) {
        if ((seenFields & 1) == 0) {
            throw new MissingFieldException("online_user_num");
        }
        this.onlineUserNum = onlineUserNum;
    }

    public static final void writeSelf(ApiAudienceCount self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Index 0 is the only element the descriptor declares, so this single write is the whole
        // encoded body.
        output.encodeIntElement(serialDesc, 0, self.onlineUserNum);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ApiAudienceCount) {
                ApiAudienceCount count = (ApiAudienceCount) o;
                // Equality rests on the count alone, so two instances holding 42 are equal.
                if (onlineUserNum == count.onlineUserNum) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the count itself, so a count of 42 hashes to 42.
        return Integer.hashCode(onlineUserNum);
    }

    @Override
    public String toString() {
        return new StringBuilder("ApiAudienceCount(onlineUserNum=").append(onlineUserNum).append(")").toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker e) {
        }

        public Companion() {
        }

        /**
         * Hands out the shared $serializer instance built in its static block.
         */
        public final KSerializer<ApiAudienceCount> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ApiAudienceCount> {
        public static final SerialDescriptor $$serialDesc;
        public static final $serializer INSTANCE;

        @Override
        public KSerializer<?>[] childSerializers() {
            // This single entry lines up with element index 0.
            return new KSerializer[]{/*0*/IntSerializer.INSTANCE};
        }

        @Override
        public ApiAudienceCount deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            int bitMask = 0;
            int onlineUserNum = 0;
            SerialDescriptor descriptor = $$serialDesc;
            kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
            // On complete sequential input the one element is read directly, and Integer.MAX_VALUE
            // sets every bit the constructor checks.
            if (input.decodeSequentially()) {
                // all fields arrive in declaration order
                onlineUserNum = input.decodeIntElement(descriptor, 0);
                input.endStructure(descriptor);
                return new ApiAudienceCount(Integer.MAX_VALUE, onlineUserNum);
            }
            for (; ; ) {
                // Returns -1 once the input structure is exhausted. A repeated key overwrites the
                // earlier count.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        input.endStructure(descriptor);
                        // If index 0 was never read, bitMask is still 0 and the constructor
                        // throws.
                        return new ApiAudienceCount(bitMask, onlineUserNum);
                    case 0:
                        onlineUserNum = input.decodeIntElement(descriptor, 0);
                        bitMask |= 1;
                        break;
                    default:
                        // Any index other than 0 fails decoding instead of being ignored.
                        throw new kotlinx.serialization.UnknownFieldException(index);
                }
            }
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(Encoder encoder, ApiAudienceCount v) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(v, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // beginStructure and endStructure must bracket writeSelf for the encoder to close the
            // object correctly.
            ApiAudienceCount.writeSelf(v, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        static {
            // INSTANCE must exist before the descriptor, which receives it. The element count of 1
            // matches the single addElement call.
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor(/*qualifiedName*/"com.braterio.showroomg.model.api.ApiAudienceCount", INSTANCE, 1);
            descriptor.addElement("online_user_num", false);
            $$serialDesc = descriptor;
        }
    }
}
