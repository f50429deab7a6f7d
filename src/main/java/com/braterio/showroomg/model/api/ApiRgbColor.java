/*
 * Holds a color as three float channels and converts it through kotlinx.serialization under the
 * keys r, g and b. The nested serializer reads each channel with decodeFloatElement and sets a
 * presence bit as it goes. The seen0 constructor then throws MissingFieldException for the first
 * channel that was not seen. The channels are primitive floats, yet a missing key never silently
 * becomes 0 even though the locals start there. write$Self writes the channels in index order, and
 * ApiTelopItem uses this serializer for its color element.
 */
package com.braterio.showroomg.model.api;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class ApiRgbColor {
    public static final Companion Companion = new Companion(null);
    /**
     * No range check is applied, so any float, including NaN or a negative value, is stored as
     * read.
     */
    public final float blue;
    public final float green;
    public final float red;

    public static final class $serializer implements GeneratedSerializer<ApiRgbColor> {
        public static final SerialDescriptor $$serialDesc;
        public static final $serializer INSTANCE;

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Indexes are r 0, g 1, b 2. Red, green and blue map to them in that order, unlike the
            // field declaration order blue, green, red.
            PluginGeneratedSerialDescriptor classDesc = new PluginGeneratedSerialDescriptor("com.braterio.showroomg.model.api.ApiRgbColor", $serializer, 3);
            classDesc.addElement("r", false);
            classDesc.addElement("g", false);
            classDesc.addElement("b", false);
            $$serialDesc = classDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
            // The same non-null FloatSerializer serves all three slots, in index order.
            return new KSerializer[]{floatSerializer, floatSerializer, floatSerializer};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public ApiRgbColor deserialize(Decoder decoder) {
            int seen;
            float red;
            float green;
            float blue;
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            if (input.decodeSequentially()) {
                // All fields arrive in declaration order.
                red = input.decodeFloatElement(descriptor, 0);
                green = input.decodeFloatElement(descriptor, 1);
                blue = input.decodeFloatElement(descriptor, 2);
                // Every bit is set, so all three channels count as present.
                seen = Integer.MAX_VALUE;
            } else {
                boolean reading = true;
                // 0.0f only satisfies definite assignment. Presence is tracked by seen, so a
                // channel read as zero and a channel never sent are told apart.
                red = 0.0f;
                seen = 0;
                green = 0.0f;
                blue = 0.0f;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    // -1 ends the loop. Keys may come in any order, and a repeated key overwrites
                    // the earlier value.
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        red = input.decodeFloatElement(descriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        green = input.decodeFloatElement(descriptor, 1);
                        seen |= 2;
                    } else if (index != 2) {
                        throw new UnknownFieldException(index);
                    } else {
                        blue = input.decodeFloatElement(descriptor, 2);
                        seen |= 4;
                    }
                }
            }
            input.endStructure(descriptor);
            return new ApiRgbColor(seen, red, green, blue);
        }

        @Override
        public void serialize(Encoder encoder, ApiRgbColor value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            ApiRgbColor.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<ApiRgbColor> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final void write$Self(ApiRgbColor self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        output.encodeFloatElement(serialDesc, 0, self.red);
        output.encodeFloatElement(serialDesc, 1, self.green);
        output.encodeFloatElement(serialDesc, 2, self.blue);
    }

    // Each bit of seen0 marks a field that was present in the input.
    public ApiRgbColor(int seen0, float red, float green, float blue) {
        // Channels are checked in r, g, b order. For example, seen0 = 5 (binary 101) passes r and
        // then throws for g.
        if ((seen0 & 1) == 0) {
            throw new MissingFieldException("r");
        }
        this.red = red;
        if ((seen0 & 2) == 0) {
            throw new MissingFieldException("g");
        }
        this.green = green;
        if ((seen0 & 4) == 0) {
            throw new MissingFieldException("b");
        }
        this.blue = blue;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiRgbColor)) {
            return false;
        }
        ApiRgbColor apiRgbColor = (ApiRgbColor) other;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. This
        // stays consistent with Float.hashCode in hashCode.
        return Float.compare(this.red, apiRgbColor.red) == 0 && Float.compare(this.green, apiRgbColor.green) == 0 && Float.compare(this.blue, apiRgbColor.blue) == 0;
    }

    @Override
    public int hashCode() {
        // Red is weighted by 961 and green by 31. For example, all three channels at 0.0f give 0,
        // because Float.hashCode(0.0f) is 0.
        return (((Float.hashCode(this.red) * 31) + Float.hashCode(this.green)) * 31) + Float.hashCode(this.blue);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Prints the serial key letters with the float values, for example ApiRgbColor(r=1.0,
        // g=0.5, b=0.0).
        stringBuilder.append("ApiRgbColor(r=");
        stringBuilder.append(this.red);
        stringBuilder.append(", g=");
        stringBuilder.append(this.green);
        stringBuilder.append(", b=");
        stringBuilder.append(this.blue);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
