/*
 * Wraps a single boolean read from the API's status key and converts it with
 * kotlinx.serialization. deserialize fills in the value and a one-bit presence mask, and the
 * constructor throws MissingFieldException when status never appeared. serialize writes the one
 * element through write$Self, and Companion.serializer() returns the shared $serializer instance.
 */
package com.braterio.showroomg.model.api;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class ApiCheckBroadcasting {
    public static final Companion Companion = new Companion(null);

    /**
     * Decoded from the status key and stored under the name isLive.
     */
    public final boolean isLive;

    /**
     * Bit 1 of seen$FF marks status as read. An object with no keys leaves the mask at 0, so
     * construction fails, while the sequential path's Integer.MAX_VALUE passes.
     */
    public ApiCheckBroadcasting(int seen$FF, boolean isLive) {
        if ((seen$FF & 1) == 0) {
            throw new kotlinx.serialization.MissingFieldException("status");
        } else {
            this.isLive = isLive;
        }
    }

    public static final void write$Self(ApiCheckBroadcasting self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeBooleanElement(serialDesc, 0, self.isLive);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ApiCheckBroadcasting) {
                ApiCheckBroadcasting other = (ApiCheckBroadcasting) o;
                if (isLive == other.isLive) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is 1 for true and 0 for false, because the ternary turns a nonzero value into
        // 1 and returns 0 unchanged.
        int isLive = this.isLive ? 1 : 0;
        return isLive != 0 ? 1 : isLive;
    }

    @Override
    public String toString() {
        return new StringBuilder("ApiCheckBroadcasting(isLive=").append(isLive).append(")").toString();
    }

    public static final class $serializer implements GeneratedSerializer<com.braterio.showroomg.model.api.ApiCheckBroadcasting> {
        public static final SerialDescriptor $$serialDesc;
        public static final com.braterio.showroomg.model.api.ApiCheckBroadcasting.$serializer INSTANCE;

        public $serializer() {
            super();
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        @Override
        public com.braterio.showroomg.model.api.ApiCheckBroadcasting deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure($$serialDesc);
            boolean isLive;
            int seen1;

            // Without sequential decoding, keys are read in a loop until -1. A repeated status key
            // overwrites the earlier value, and any index other than 0 throws
            // UnknownFieldException.
            if (!input.decodeSequentially()) {
                isLive = false;
                seen1 = 0;
                while(true) {
                    int index = input.decodeElementIndex($$serialDesc);
                    if (index == -1) {
                        break;
                    }

                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }

                    isLive = input.decodeBooleanElement($$serialDesc, 0);
                    seen1 |= 1;
                }
            } else {
                // Sequential formats supply status directly at index 0, and the full mask passes
                // the presence check.
                isLive = input.decodeBooleanElement($$serialDesc, 0);
                seen1 = Integer.MAX_VALUE;
            }

            input.endStructure($$serialDesc);
            return new ApiCheckBroadcasting(seen1, isLive);
        }

        @Override
        public void serialize(Encoder encoder, ApiCheckBroadcasting value) {
            CompositeEncoder output = encoder.beginStructure($$serialDesc);
            ApiCheckBroadcasting.write$Self(value, output, $$serialDesc);
            output.endStructure($$serialDesc);
        }

        static {
            com.braterio.showroomg.model.api.ApiCheckBroadcasting.$serializer serializer = new com.braterio.showroomg.model.api.ApiCheckBroadcasting.$serializer();
            INSTANCE = serializer;
            // The descriptor has one element, status, which is not optional; its index 0 is the
            // one read and written above.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.braterio.showroomg.model.api.ApiCheckBroadcasting", serializer, 1);
            descriptor.addElement("status", false);
            $$serialDesc = descriptor;
        }
    }

    /**
     * serializer() returns the shared $serializer.INSTANCE; the Companion field is created through
     * the constructor that ignores its marker argument.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {}

        public Companion() {}

        public final KSerializer<com.braterio.showroomg.model.api.ApiCheckBroadcasting> serializer() {
            return com.braterio.showroomg.model.api.ApiCheckBroadcasting.$serializer.INSTANCE;
        }
    }
}
