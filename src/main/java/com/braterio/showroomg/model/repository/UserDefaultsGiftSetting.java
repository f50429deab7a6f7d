/*
 * Holds one gift entry, an int id with a name and an image URL, and converts it to and from a
 * structured format with kotlinx.serialization; SharedPreferencesSerializableData nests it as the
 * value type of its gift_setting map. The nested $serializer writes the three elements in index
 * order through writeSelf. It reads them in input order or sequentially, setting one bit of
 * seenFields per element read. The mask-checking constructor then throws MissingFieldException for
 * the first of gift_id, gift_name or gift_image_url that never arrived.
 */
package com.braterio.showroomg.model.repository;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

public final class UserDefaultsGiftSetting {

    public static final Companion Companion = new Companion(null);

    /**
     * Fields map to elements 0 to 2 under the keys gift_id, gift_name and gift_image_url, all
     * required on decode.
     */
    public final int giftId;

    public final String giftName;

    public final String giftImageUrl;

    // Used by the serializer; each bit of seenFields marks a property that was decoded
    public UserDefaultsGiftSetting(int seenFields, int giftId, String name, String imageUrl) {
        // Example: seenFields 5 has bits 1 and 4 but not 2, so giftId is assigned and then the
        // second check throws naming gift_name; Integer.MAX_VALUE passes all three.
        if ((seenFields & 1) == 0) {
            throw new MissingFieldException("gift_id");
        }
        this.giftId = giftId;
        if ((seenFields & 2) == 0) {
            throw new MissingFieldException("gift_name");
        }
        this.giftName = name;
        if ((seenFields & 4) == 0) {
            throw new MissingFieldException("gift_image_url");
        }
        this.giftImageUrl = imageUrl;
    }

    public UserDefaultsGiftSetting(int giftId, String name, String imageUrl) {
        // Both strings are checked before any field is set; giftId is primitive and needs no
        // check.
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        this.giftId = giftId;
        this.giftName = name;
        this.giftImageUrl = imageUrl;
    }

    /**
     * Writes the id, name and image URL as elements 0, 1 and 2 in descriptor order; the caller
     * opens and closes the structure, as serialize does.
     */
    public static final void writeSelf(UserDefaultsGiftSetting self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        output.encodeIntElement(serialDesc, 0, self.giftId);
        output.encodeStringElement(serialDesc, 1, self.giftName);
        output.encodeStringElement(serialDesc, 2, self.giftImageUrl);
    }

    @Override
    public String toString() {
        // Uses the short labels id, name and imageUrl.
        StringBuilder builder = new StringBuilder("UserDefaultsGiftSetting(id=");
        builder.append(this.giftId).append(", name=").append(this.giftName).append(", imageUrl=").append(this.giftImageUrl).append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // 31-based fold over id, name and image URL, with null strings counting as 0. Example:
        // giftId 1 with both strings null gives (1 times 31 plus 0) times 31 plus 0, which is 961.
        int result = Integer.hashCode(this.giftId);
        String name = this.giftName;
        String imageUrl = this.giftImageUrl;
        return (result * 31 + (name != null ? name.hashCode() : 0)) * 31 + (imageUrl != null ? imageUrl.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true; otherwise the other object must be this class with the same id
        // and null-safe equal strings.
        if (this == other) {
            return true;
        } else if (!(other instanceof UserDefaultsGiftSetting)) {
            return false;
        } else {
            UserDefaultsGiftSetting setting = (UserDefaultsGiftSetting)other;
            return this.giftId == setting.giftId && Intrinsics.areEqual(this.giftName, setting.giftName) && Intrinsics.areEqual(this.giftImageUrl, setting.giftImageUrl);
        }
    }

    public static final class $serializer implements GeneratedSerializer<UserDefaultsGiftSetting> {
        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor $$serialDesc;

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order matches indices 0 to 2: the int id, then the two strings.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        /**
         * Reads in index-driven or sequential mode as the decoder chooses; either way the
         * mask-checking constructor decides whether all three keys arrived.
         */
        @Override
        public UserDefaultsGiftSetting deserialize(Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
            int giftId;
            String name;
            String imageUrl;
            int seenFields;
            if (!input.decodeSequentially()) {
                seenFields = 0;
                name = null;
                imageUrl = null;
                giftId = 0;
                while (true) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        break;
                    }
                    // Index 2 reads the image URL and index 1 the name, each continuing the loop;
                    // index 0 falls through to the id read; any other index besides -1 throws.
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            imageUrl = input.decodeStringElement(descriptor, 2);
                            seenFields |= 4;
                            continue;
                        }
                        name = input.decodeStringElement(descriptor, 1);
                        seenFields |= 2;
                        continue;
                    }
                    // As the loop's last statement, this needs no continue to go round again; a
                    // repeated gift_id overwrites the earlier id.
                    giftId = input.decodeIntElement(descriptor, 0);
                    seenFields |= 1;
                }
            } else {
                giftId = input.decodeIntElement(descriptor, 0);
                name = input.decodeStringElement(descriptor, 1);
                imageUrl = input.decodeStringElement(descriptor, 2);
                // Sequential mode read all three elements, so Integer.MAX_VALUE marks every bit as
                // seen.
                seenFields = Integer.MAX_VALUE;
            }

            // Closes the structure before building, so the decoder finishes the object before a
            // missing key can fail the build.
            input.endStructure(descriptor);
            return new UserDefaultsGiftSetting(seenFields, giftId, name, imageUrl);
        }

        @Override
        public void serialize(Encoder encoder, UserDefaultsGiftSetting value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            // Opens a structure, lets writeSelf write the three elements, then closes it;
            // SharedPreferencesSerializableData reaches this once per map value through its map
            // serializer.
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            UserDefaultsGiftSetting.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        static {
            // Three required elements whose addElement order fixes gift_id at 0, gift_name at 1
            // and gift_image_url at 2.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.braterio.showroomg.model.repository.UserDefaultsGiftSetting", INSTANCE, 3);
            serialDesc.addElement("gift_id", false);
            serialDesc.addElement("gift_name", false);
            serialDesc.addElement("gift_image_url", false);
            $$serialDesc = serialDesc;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<UserDefaultsGiftSetting> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
