/*
 * Maps a user profile structure with the keys "avatar_id", "name", "description" and "sns_list" to
 * and from a class with final fields, using kotlinx.serialization. Companion.serializer() returns
 * the single $serializer, whose descriptor assigns the indices 0 to 3. serialize wraps writeSelf
 * in a begin/end structure pair. deserialize collects the four values plus a presence bit mask,
 * and the constructor throws MissingFieldException unless all four keys were seen. sns_list alone
 * is nullable, both as a whole and per element. equals, hashCode and toString cover every field.
 */
package com.braterio.showroomg.model.api;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.NullableSerializer;
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiUserProfile {

    /**
     * A primitive int, so an absent "avatar_id" cannot show up as null; only bit 1 of the mask
     * tells whether it was given.
     */
    public final int avatarId;
    public final String name;
    public final String description;
    /**
     * The array may be null, and each of its elements may be null too, because the element
     * serializer is wrapped with getNullable.
     */
    public final ApiSnsList[] snsList;
    public static final ApiUserProfile.Companion Companion = new ApiUserProfile.Companion(null);

    /**
     * Writes in index order 0 to 3; name and description go through encodeStringElement as
     * non-null strings, while sns_list uses the nullable call so a null array is written as null.
     */
    public final static void writeSelf(ApiUserProfile self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeIntElement(serialDesc, 0, self.avatarId);
        output.encodeStringElement(serialDesc, 1, self.name);
        output.encodeStringElement(serialDesc, 2, self.description);
        output.encodeNullableSerializableElement(serialDesc, 3, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(ApiSnsList.class), (KSerializer) BuiltinSerializersKt.getNullable((KSerializer) ApiSnsList.$serializer.INSTANCE)), self.snsList);
    }

    public static final class $serializer implements GeneratedSerializer<ApiUserProfile> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        @Override
        public KSerializer<?>[] childSerializers() {
            // Element 3 has two nullable layers: NullableSerializer around the array, and
            // getNullable around each ApiSnsList, matching the types used in writeSelf and
            // deserialize.
            return new KSerializer[] { IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, new NullableSerializer<>(new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(ApiSnsList.class), (KSerializer) BuiltinSerializersKt.getNullable((KSerializer) ApiSnsList.$serializer.INSTANCE))) };
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        @Override
        public ApiUserProfile deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int seen = 0;
            int avatarId = 0;
            String name = null;
            String description;
            ApiSnsList[] snsList;
            // With sequential decoding, all four elements are read in index order and seen is set
            // to all ones, which satisfies every check in the constructor.
            if(input.decodeSequentially()) {
                avatarId = input.decodeIntElement(descriptor, 0);
                name = input.decodeStringElement(descriptor, 1);
                description = input.decodeStringElement(descriptor, 2);
                snsList = (ApiSnsList[]) input.decodeNullableSerializableElement(descriptor, 3, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(ApiSnsList.class), (KSerializer) BuiltinSerializersKt.getNullable((KSerializer) ApiSnsList.$serializer.INSTANCE)), null);
                seen = Integer.MAX_VALUE;
            } else {
                boolean reading = true;
                description = null;
                snsList = null;

                while(reading) {
                    int index = input.decodeElementIndex(descriptor);
                    if(index == -1) {
                        reading = false;
                    } else if(index != 0) {
                        if(index != 1) {
                            if(index != 2) {
                                if(index != 3) {
                                    throw new UnknownFieldException(index);
                                }

                                // Only sns_list passes the value already read back to the decoder
                                // when its key repeats; for indices 0 to 2, a repeated key simply
                                // overwrites the earlier value with the later one.
                                snsList = (ApiSnsList[]) (((seen & 8) != 0) ? input.decodeNullableSerializableElement(descriptor, 3, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(ApiSnsList.class), (KSerializer) BuiltinSerializersKt.getNullable((KSerializer) ApiSnsList.$serializer.INSTANCE)), snsList) : input.decodeNullableSerializableElement(descriptor, 3, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(ApiSnsList.class), (KSerializer) BuiltinSerializersKt.getNullable((KSerializer) ApiSnsList.$serializer.INSTANCE)), null));
                                seen |= 8;
                            } else {
                                description = input.decodeStringElement(descriptor, 2);
                                seen |= 4;
                            }
                        } else {
                            name = input.decodeStringElement(descriptor, 1);
                            seen |= 2;
                        }
                    } else {
                        avatarId = input.decodeIntElement(descriptor, 0);
                        seen |= 1;
                    }
                }
            }

            input.endStructure(descriptor);
            // Example: "sns_list": null sets bit 8 with snsList null and is accepted, but omitting
            // the key leaves seen = 1 | 2 | 4 = 7, and the constructor throws
            // MissingFieldException("sns_list").
            return new ApiUserProfile(seen, avatarId, name, description, snsList);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(Encoder encoder, ApiUserProfile value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            ApiUserProfile.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        static {
            // Built once per class load; the count 4 must equal the number of addElement calls,
            // the names are the snake_case wire keys, and false makes every key required,
            // including the nullable sns_list.
            PluginGeneratedSerialDescriptor descriptor;
            (descriptor = new PluginGeneratedSerialDescriptor("com.braterio.showroomg.model.api.ApiUserProfile", INSTANCE, 4)).addElement("avatar_id", false);
            descriptor.addElement("name", false);
            descriptor.addElement("description", false);
            descriptor.addElement("sns_list", false);
            $$serialDesc = descriptor;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        public final KSerializer<ApiUserProfile> serializer() {
            // Hands out the shared singleton, so every caller uses the same descriptor.
            return ApiUserProfile.$serializer.INSTANCE;
        }
    }

    // seen is a bit mask of the fields present in the decoded input
    public ApiUserProfile(int seen, int avatarId, String name, String description, ApiSnsList[] snsList) {
        super();
        // Checks bits 1, 2, 4, 8 in that order and reports only the first missing key.
        if((seen & 1) != 0) {
            this.avatarId = avatarId;
            if((seen & 2) != 0) {
                this.name = name;
                if((seen & 4) != 0) {
                    this.description = description;
                    if((seen & 8) != 0) {
                        this.snsList = snsList;
                    } else {
                        throw new MissingFieldException("sns_list");
                    }
                } else {
                    throw new MissingFieldException("description");
                }
            } else {
                throw new MissingFieldException("name");
            }
        } else {
            throw new MissingFieldException("avatar_id");
        }
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof ApiUserProfile) {
                ApiUserProfile other = (ApiUserProfile) o;
                if(this.avatarId == other.avatarId && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.snsList, other.snsList)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses the multiplier 31 with null as 0 and content hashing for the array; e.g. avatarId 3
        // with all else null gives 3 * 31 = 93, then 93 * 31 = 2883, then 2883 * 31 = 89373.
        int result = Integer.hashCode(this.avatarId) * 31;
        String name = this.name;
        int withName = (result + (name != null ? name.hashCode() : 0)) * 31;
        String description = this.description;
        int withDescription = (withName + (description != null ? description.hashCode() : 0)) * 31;
        ApiSnsList[] snsList = this.snsList;
        return withDescription + (snsList != null ? Arrays.hashCode(snsList) : 0);
    }

    @Override
    public String toString() {
        // The array is printed with Arrays.toString under the label snsListItem, so its element
        // contents appear instead of a reference.
        return new StringBuilder("ApiUserProfile(avatarId=").append(this.avatarId).append(", name=").append(this.name).append(", description=").append(this.description).append(", snsListItem=").append(Arrays.toString(this.snsList)).append(")").toString();
    }
}
