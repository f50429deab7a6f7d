/*
 * Holds a telop entry made of a type string, a text string and an ApiRgbColor, and converts it
 * through kotlinx.serialization under the keys type, text and color. The serializer reads the two
 * strings directly and delegates the color element to ApiRgbColor's serializer. A color missing r,
 * g or b therefore fails inside that nested decode. Presence bits 1, 2 and 4 reach the seen0
 * constructor, which throws MissingFieldException for the first absent key. write$Self writes the
 * nested color after the two strings.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiTelopItem {
    public static final Companion Companion = new Companion(null);
    /**
     * Non-null in the declared format, and its own serializer requires all three channels.
     */
    public final ApiRgbColor color;
    public final String text;
    public final String type;

    public static final class $serializer implements GeneratedSerializer<ApiTelopItem> {
        public static final SerialDescriptor $$serialDesc;
        public static final $serializer INSTANCE;

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor classDesc = new PluginGeneratedSerialDescriptor("com.braterio.showroomg.model.api.ApiTelopItem", $serializer, 3);
            // Indexes are type 0, text 1, color 2. The decode branches, the seen bits and the
            // write$Self order all follow this.
            classDesc.addElement("type", false);
            classDesc.addElement("text", false);
            classDesc.addElement("color", false);
            $$serialDesc = classDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Slot 2 reuses the ApiRgbColor serializer singleton, so color is encoded as a nested
            // structure rather than a primitive.
            return new KSerializer[]{stringSerializer, stringSerializer, ApiRgbColor.$serializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public ApiTelopItem deserialize(Decoder decoder) {
            int seen;
            String type;
            String text;
            ApiRgbColor color;
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            if (input.decodeSequentially()) {
                // All fields arrive in declaration order.
                type = input.decodeStringElement(descriptor, 0);
                text = input.decodeStringElement(descriptor, 1);
                // No earlier color exists on the sequential path, so null is passed as the
                // previous value.
                color = (ApiRgbColor) input.decodeSerializableElement(descriptor, 2, ApiRgbColor.$serializer.INSTANCE, null);
                seen = Integer.MAX_VALUE;
            } else {
                boolean reading = true;
                type = null;
                text = null;
                color = null;
                // Locals start as null, and presence is judged only by the bits in seen.
                seen = 0;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        type = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        text = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                    } else if (index != 2) {
                        throw new UnknownFieldException(index);
                    } else {
                        // On a repeated color key, the earlier ApiRgbColor is passed as the
                        // previous value; the first read passes null.
                        color = (ApiRgbColor) ((seen & 4) != 0 ? input.decodeSerializableElement(descriptor, 2, ApiRgbColor.$serializer.INSTANCE, color) : input.decodeSerializableElement(descriptor, 2, ApiRgbColor.$serializer.INSTANCE, null));
                        seen |= 4;
                    }
                }
            }
            input.endStructure(descriptor);
            // Missing keys are detected in the constructor, after endStructure has already run.
            return new ApiTelopItem(seen, type, text, color);
        }

        @Override
        public void serialize(Encoder encoder, ApiTelopItem value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            ApiTelopItem.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<ApiTelopItem> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final void write$Self(ApiTelopItem self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.type);
        output.encodeStringElement(serialDesc, 1, self.text);
        output.encodeSerializableElement(serialDesc, 2, ApiRgbColor.$serializer.INSTANCE, self.color);
    }

    // Each bit of seen0 marks a field that was present in the input.
    public ApiTelopItem(int seen0, String type, String text, ApiRgbColor color) {
        // Keys are checked in type, text, color order. For example, seen0 = 3 passes type and text
        // and then throws for color, because bit 4 is clear.
        if ((seen0 & 1) == 0) {
            throw new MissingFieldException("type");
        }
        this.type = type;
        if ((seen0 & 2) == 0) {
            throw new MissingFieldException("text");
        }
        this.text = text;
        if ((seen0 & 4) == 0) {
            throw new MissingFieldException("color");
        }
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiTelopItem)) {
            return false;
        }
        ApiTelopItem apiTelopItem = (ApiTelopItem) other;
        // Color is compared through ApiRgbColor.equals, so its channels follow the Float.compare
        // rules.
        return Intrinsics.areEqual(this.type, apiTelopItem.type) && Intrinsics.areEqual(this.text, apiTelopItem.text) && Intrinsics.areEqual(this.color, apiTelopItem.color);
    }

    @Override
    public int hashCode() {
        String typeValue = this.type;
        int colorHash = 0;
        // A 31-multiplier fold of type, text and color, with null counting as 0. The color part
        // comes from ApiRgbColor.hashCode.
        int hashCode = (typeValue != null ? typeValue.hashCode() : 0) * 31;
        String textValue = this.text;
        hashCode = (hashCode + (textValue != null ? textValue.hashCode() : 0)) * 31;
        ApiRgbColor apiRgbColor = this.color;
        if (apiRgbColor != null) {
            colorHash = apiRgbColor.hashCode();
        }
        return hashCode + colorHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ApiTelopItem(type=");
        stringBuilder.append(this.type);
        stringBuilder.append(", text=");
        stringBuilder.append(this.text);
        stringBuilder.append(", color=");
        // Appends ApiRgbColor.toString, so the output nests, for example color=ApiRgbColor(r=1.0,
        // g=1.0, b=1.0).
        stringBuilder.append(this.color);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
