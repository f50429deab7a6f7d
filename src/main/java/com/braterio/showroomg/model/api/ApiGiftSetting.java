/*
 * Describes one gift entry (an id, a name and an image URL) read from the API, and converts it
 * with kotlinx.serialization. ApiBroadcastSetting decodes its gift_setting array one element at a
 * time through this class's $serializer. Decoding collects the three values plus a bit mask of
 * which keys appeared, and the constructor rejects any entry that lacks one of them. serialize
 * writes all three through write$Self in index order.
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
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiGiftSetting {
    public static final Companion Companion = new Companion(null);

    public final String giftName;

    public final String imageUrl;

    public final int giftId;

    /**
     * The checks are nested, so gift_id is checked first, then gift_name, then image_url. Bits 1,
     * 2 and 4 mark these keys, so a complete mask is 7. For example, an entry with only gift_id
     * and image_url gives a mask of 5, and 5 & 2 is 0, so it fails naming gift_name.
     */
    public ApiGiftSetting(int seen$FF, int giftId, String giftName, String imageUrl) {
        if ((seen$FF & 1) == 0) {
            throw new kotlinx.serialization.MissingFieldException("gift_id");
        } else {
            this.giftId = giftId;
            if ((seen$FF & 2) == 0) {
                throw new kotlinx.serialization.MissingFieldException("gift_name");
            } else {
                this.giftName = giftName;
                if ((seen$FF & 4) == 0) {
                    throw new kotlinx.serialization.MissingFieldException("image_url");
                } else {
                    this.imageUrl = imageUrl;
                }
            }
        }
    }

    /**
     * Writes the three elements in the indices the descriptor assigns: id at 0, name at 1, image
     * URL at 2.
     */
    public static final void write$Self(ApiGiftSetting self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeIntElement(serialDesc, 0, self.giftId);
        output.encodeStringElement(serialDesc, 1, self.giftName);
        output.encodeStringElement(serialDesc, 2, self.imageUrl);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ApiGiftSetting) {
                ApiGiftSetting setting = (ApiGiftSetting) o;
                // All three fields are compared. The strings are compared by content through
                // Intrinsics.areEqual, which also treats two nulls as equal.
                if (giftId == setting.giftId && Intrinsics.areEqual(giftName, setting.giftName)
                        && Intrinsics.areEqual(imageUrl, setting.imageUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from giftId's hash, which is the int itself, times 31, then folds in the two
        // strings, with null counting as 0. For example, giftId 3 with both strings null hashes to
        // 3 * 31 * 31 = 2883.
        int result = Integer.hashCode(giftId) * 31;
        String giftName = this.giftName;
        result = (result + (giftName != null ? giftName.hashCode() : 0)) * 31;
        String imageUrl = this.imageUrl;
        return result + (imageUrl != null ? imageUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ApiGiftSetting(giftId=").append(giftId).append(", giftName=").append(giftName).append(", imageUrl=")
                .append(imageUrl).append(")").toString();
    }

    public static final class $serializer implements GeneratedSerializer<com.braterio.showroomg.model.api.ApiGiftSetting> {
        public static final SerialDescriptor $$serialDesc;
        public static final com.braterio.showroomg.model.api.ApiGiftSetting.$serializer INSTANCE;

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
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public com.braterio.showroomg.model.api.ApiGiftSetting deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure($$serialDesc);
            int seen1;
            int giftId;
            String giftName;
            String imageUrl;

            // Without sequential decoding, keys arrive in any order until -1. A repeated key
            // overwrites the earlier value, and an index outside 0 to 2 throws
            // UnknownFieldException.
            if (!input.decodeSequentially()) {
                seen1 = 0;
                giftId = 0;
                giftName = null;
                imageUrl = null;
                while(true) {
                    int element = input.decodeElementIndex($$serialDesc);
                    if (element == -1) {
                        break;
                    }

                    switch(element) {
                        case 0:
                            giftId = input.decodeIntElement($$serialDesc, 0);
                            seen1 |= 1;
                            break;
                        case 1:
                            giftName = input.decodeStringElement($$serialDesc, 1);
                            seen1 |= 2;
                            break;
                        case 2:
                            imageUrl = input.decodeStringElement($$serialDesc, 2);
                            seen1 |= 4;
                            break;
                        default:
                            throw new UnknownFieldException(element);
                    }
                }
            } else {
                // Sequential formats give the three values directly by index, and
                // Integer.MAX_VALUE passes every presence check in the constructor.
                giftId = input.decodeIntElement($$serialDesc, 0);
                giftName = input.decodeStringElement($$serialDesc, 1);
                imageUrl = input.decodeStringElement($$serialDesc, 2);
                seen1 = Integer.MAX_VALUE;
            }

            input.endStructure($$serialDesc);
            return new ApiGiftSetting(seen1, giftId, giftName, imageUrl);
        }

        @Override
        public void serialize(Encoder encoder, ApiGiftSetting value) {
            CompositeEncoder output = encoder.beginStructure($$serialDesc);
            ApiGiftSetting.write$Self(value, output, $$serialDesc);
            output.endStructure($$serialDesc);
        }

        static {
            com.braterio.showroomg.model.api.ApiGiftSetting.$serializer serializer = new com.braterio.showroomg.model.api.ApiGiftSetting.$serializer();
            INSTANCE = serializer;
            // Three required elements; the order of the addElement calls fixes gift_id at 0,
            // gift_name at 1 and image_url at 2, as the read and write paths assume.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.braterio.showroomg.model.api.ApiGiftSetting", serializer, 3);
            descriptor.addElement("gift_id", false);
            descriptor.addElement("gift_name", false);
            descriptor.addElement("image_url", false);
            $$serialDesc = descriptor;
        }
    }

    /**
     * serializer() returns the shared $serializer.INSTANCE, the same instance that
     * ApiBroadcastSetting wraps in its array serializer.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {}

        public Companion() {}

        public final KSerializer<com.braterio.showroomg.model.api.ApiGiftSetting> serializer() {
            return com.braterio.showroomg.model.api.ApiGiftSetting.$serializer.INSTANCE;
        }
    }
}
