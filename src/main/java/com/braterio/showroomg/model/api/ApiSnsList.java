/*
 * Holds one social link as an icon string and a url string, and converts it through
 * kotlinx.serialization under the keys icon and url. The serializer reads elements into locals,
 * setting bit 1 for icon and bit 2 for url. The seen0 constructor throws MissingFieldException if
 * either bit is clear. Both elements use the plain StringSerializer, so unlike ApiMyRoomProfile a
 * null value is not part of the declared format. write$Self writes icon and then url by index.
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

public final class ApiSnsList {
    public static final Companion Companion = new Companion(null);
    /**
     * The content is stored exactly as read, with no check of its form.
     */
    public final String icon;
    public final String url;

    public static final class $serializer implements GeneratedSerializer<ApiSnsList> {
        public static final SerialDescriptor $$serialDesc;
        public static final $serializer INSTANCE;

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor classDesc = new PluginGeneratedSerialDescriptor("com.braterio.showroomg.model.api.ApiSnsList", $serializer, 2);
            // Both elements are required. The addElement order makes icon index 0 and url index 1,
            // which the decode branches and write$Self rely on.
            classDesc.addElement("icon", false);
            classDesc.addElement("url", false);
            $$serialDesc = classDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Plain StringSerializer without a NullableSerializer wrapper, so the declared element
            // type does not admit null.
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public ApiSnsList deserialize(Decoder decoder) {
            int seen;
            String icon;
            String url;
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            if (input.decodeSequentially()) {
                // All fields arrive in declaration order.
                icon = input.decodeStringElement(descriptor, 0);
                url = input.decodeStringElement(descriptor, 1);
                // Every bit is set, so both keys count as present.
                seen = Integer.MAX_VALUE;
            } else {
                boolean reading = true;
                // null is only the starting value. If a key never arrives its bit stays clear, and
                // the constructor throws before that null can be stored.
                icon = null;
                url = null;
                seen = 0;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    // -1 signals the end of the structure. A repeated key overwrites the earlier
                    // string.
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        icon = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                    } else if (index != 1) {
                        throw new UnknownFieldException(index);
                    } else {
                        url = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                    }
                }
            }
            input.endStructure(descriptor);
            // seen is 3 when both keys were read, or 1 if only icon was read, which the
            // constructor rejects.
            return new ApiSnsList(seen, icon, url);
        }

        @Override
        public void serialize(Encoder encoder, ApiSnsList value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            ApiSnsList.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<ApiSnsList> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final void write$Self(ApiSnsList self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.icon);
        output.encodeStringElement(serialDesc, 1, self.url);
    }

    // Each bit of seen0 marks a field that was present in the input.
    public ApiSnsList(int seen0, String icon, String url) {
        // With seen0 = 2, meaning only url was read, this throws for icon before any field is
        // assigned.
        if ((seen0 & 1) == 0) {
            throw new MissingFieldException("icon");
        }
        this.icon = icon;
        if ((seen0 & 2) == 0) {
            throw new MissingFieldException("url");
        }
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiSnsList)) {
            return false;
        }
        ApiSnsList apiSnsList = (ApiSnsList) other;
        // Both fields must match; areEqual also treats two nulls as equal.
        return Intrinsics.areEqual(this.icon, apiSnsList.icon) && Intrinsics.areEqual(this.url, apiSnsList.url);
    }

    @Override
    public int hashCode() {
        String iconValue = this.icon;
        int urlHash = 0;
        // The result is 31 * hash(icon) + hash(url), with a null field counting as 0.
        int hashCode = (iconValue != null ? iconValue.hashCode() : 0) * 31;
        String urlValue = this.url;
        if (urlValue != null) {
            urlHash = urlValue.hashCode();
        }
        return hashCode + urlHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Shows both values using the field names, for example ApiSnsList(icon=a, url=b).
        stringBuilder.append("ApiSnsList(icon=");
        stringBuilder.append(this.icon);
        stringBuilder.append(", url=");
        stringBuilder.append(this.url);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
