/*
 * Converts a profile to and from a kotlinx.serialization structure with three required elements:
 * name, image and room_profile. Name and image are plain strings. The room profile is a nested
 * ApiMyRoomProfile structure whose value may be null. As in the other models, the $serializer
 * singleton writes through write$Self and reads either in declared order or through an index loop.
 * It sets one mask bit per element seen and passes the mask to the constructor, which throws
 * MissingFieldException for the first missing key.
 */
package com.braterio.showroomg.model.api;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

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

public final class ApiMyProfile {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        public Companion() {}

        public final KSerializer<ApiMyProfile> serializer() {
            return ApiMyProfile.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ApiMyProfile> {
        /**
         * Must stay above the static block, which hands INSTANCE to the descriptor during static
         * initialization in textual order.
         */
        public static final ApiMyProfile.$serializer INSTANCE = new ApiMyProfile.$serializer();

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        /**
         * Opens the structure, lets write$Self emit the three elements by index, then closes it
         * with the same descriptor.
         */
        @Override
        public void serialize(final Encoder encoder, ApiMyProfile value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            final SerialDescriptor desc = this
                    .getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(desc);
            ApiMyProfile.write$Self(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Empty because the class has no type parameters.
            return new KSerializer[0];
        }


        @Override
        public ApiMyProfile deserialize(final Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            String name;
            String image;
            ApiMyRoomProfile roomProfile;
            int seen;
            final SerialDescriptor desc = this
                    .getDescriptor();
            final CompositeDecoder input = decoder.beginStructure(desc);
            // Takes the in-order branch below when the format guarantees declared order; otherwise
            // it loops over indexes in whatever order they come.
            if (!input.decodeSequentially()) {
                name = null;
                // Placeholders that the constructor never stores unless the matching bit is set.
                image = null;
                roomProfile = null;
                seen = 0;

                while (true) {
                    int index = input.decodeElementIndex(desc);
                    // -1 ends the loop. A repeated name or image key overwrites the earlier value.
                    if (index == -1) {
                        break;
                    }

                    switch (index) {
                        case 0:
                            name = input.decodeStringElement(desc, 0);
                            // Bits 1, 2 and 4 stand for indexes 0, 1 and 2, and match the
                            // constructor's checks.
                            seen |= 1;
                            break;
                        case 1:
                            image = input.decodeStringElement(desc, 1);
                            seen |= 2;
                            break;
                        case 2:
                            ApiMyRoomProfile.$serializer roomProfileSerializer = ApiMyRoomProfile.$serializer.INSTANCE;
                            // On the first room_profile, decodeNullableSerializableElement decodes it. If bit 4 is already
                            // set, the earlier value is passed to it along with the
                            // serializer.
                            roomProfile = (ApiMyRoomProfile) ((seen & 4) != 0 ? input.decodeNullableSerializableElement(desc, 2, roomProfileSerializer, roomProfile)
                                    : input.decodeNullableSerializableElement(desc, 2, roomProfileSerializer, null));
                            // An explicit null for room_profile still sets bit 4. A null value
                            // therefore passes the constructor check, and only a key absent from
                            // the input fails it.
                            seen |= 4;
                            break;
                        default:
                            // Only indexes 0 to 2 exist; any other index aborts decoding.
                            throw new UnknownFieldException(index);
                    }
                }

            } else {
                name = input.decodeStringElement(desc, 0);
                image = input.decodeStringElement(desc, 1);
                // The in-order branch uses the same decode call as a first occurrence in the
                // loop. Setting seen to Integer.MAX_VALUE passes every constructor check.
                roomProfile = (ApiMyRoomProfile) input.decodeNullableSerializableElement(desc, 2, ApiMyRoomProfile.$serializer.INSTANCE, null);
                seen = Integer.MAX_VALUE;
            }

            input.endStructure(desc);
            // The structure is already closed here, and the constructor turns any clear bit into
            // MissingFieldException.
            return new ApiMyProfile(seen,
                    name,
                    image,
                    roomProfile);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Entry order must stay name, image, room_profile. The room profile's serializer is
            // wrapped by getNullable, unlike the two string serializers.
            return new KSerializer[]{stringSerializer,stringSerializer, BuiltinSerializersKt.getNullable((KSerializer) ApiMyRoomProfile.$serializer.INSTANCE)};
        }

        static {
            // The count 3 matches the three addElement calls below.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.braterio.showroomg.model.api.ApiMyProfile", INSTANCE, 3);
            // false marks each element required. The call order fixes index 0 for name, 1 for
            // image and 2 for room_profile, which the switch, the bits and write$Self all use.
            descriptor.addElement("name", false);
            descriptor.addElement("image", false);
            descriptor.addElement("room_profile", false);
            $$serialDesc = descriptor;
        }

        /**
         * Assigned in the static block above, which only writes it before this declaration.
         */
        public static final SerialDescriptor $$serialDesc;


    }

    public final String name;
    public final String image;
    /**
     * May be null after decoding, because index 2 is read and written through the nullable element
     * calls.
     */
    public final ApiMyRoomProfile roomProfile;

    public static final void write$Self(ApiMyProfile self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        // Writes name and image as plain strings in index order.
        output.encodeStringElement(serialDesc, 0, self.name);
        output.encodeStringElement(serialDesc, 1, self.image);
        // Index 2 goes through encodeNullableSerializableElement with the room profile's serializer, not the string call
        // used for indexes 0 and 1.
        output.encodeNullableSerializableElement(serialDesc, 2, (KSerializer) ApiMyRoomProfile.$serializer.INSTANCE, self.roomProfile);

    }

    // seen holds one bit for each field that was present in the input
    public ApiMyProfile(int seen,
                        String name,
                        String image,
                        ApiMyRoomProfile roomProfile
    ) {
        // Checks run in index order and the first clear bit decides the exception. Example: seen =
        // 1 | 4 = 5 has bit 2 clear, so MissingFieldException("image") is thrown.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("name");
        } else {
            this.name = name;
            if ((seen & 2) == 0) {
                throw new MissingFieldException("image");
            } else {
                this.image = image;
                if ((seen & 4) == 0) {
                    throw new MissingFieldException("room_profile");
                } else {
                    this.roomProfile = roomProfile;

                }
            }
        }
    }
    @Override
    public boolean equals(Object obj) {
        if(this==obj){
            return true;
        }
        else if(obj instanceof ApiMyProfile){
            ApiMyProfile other = (ApiMyProfile)obj;
            // Intrinsics.areEqual handles a null roomProfile on either side and otherwise calls
            // ApiMyRoomProfile.equals.
            return Intrinsics.areEqual(name,other.name) &&
                    Intrinsics.areEqual(image,other.image) &&
                    Intrinsics.areEqual(roomProfile,other.roomProfile);
        }
        else{
            return false;
        }
    }
    @Override
    public int hashCode() {
        // Follows the same fields as equals with multiplier 31 and null as 0. Example: all three
        // fields null give (0*31+0)*31+0 = 0.
        int result = name!=null?name.hashCode():0;
        result = result*31+(image!=null?image.hashCode():0);
        result = result*31+(roomProfile!=null?roomProfile.hashCode():0);
        return result;
    }
    @Override
    public String toString() {
        // A null roomProfile prints as null; otherwise the nested object's own toString is
        // inserted.
        return "ApiMyProfile(name=" + name + ", image=" + image + ", roomProfile=" + roomProfile + ")";
    }


}
