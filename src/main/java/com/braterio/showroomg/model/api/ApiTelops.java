/*
 * Maps a structure with the keys "telops", "telop" and "interval" to and from a class with final
 * fields, using kotlinx.serialization. Companion.serializer() hands out the single $serializer,
 * whose descriptor fixes the key names and the indices 0 to 2. serialize opens a structure and
 * lets writeSelf write the fields. deserialize reads the elements back, records which ones it saw
 * in a bit mask and passes that mask to the constructor, which rejects input that lacks any of the
 * three keys. equals, hashCode and toString cover all three fields.
 */
package com.braterio.showroomg.model.api;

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

/**
 * テロップの情報が含まれたもの
 */
public final class ApiTelops {

    /**
     * Travels under the key "telops", not under the field name, because descriptor element 0 is
     * named that way; its elements are read and written through a ReferenceArraySerializer of
     * ApiTelopItem.
     */
    public final ApiTelopItem[] telopItems;
    /**
     * telop and interval may hold null at runtime, but their keys must still be present in the
     * input, since the constructor demands bits 2 and 4 of the mask.
     */
    public final String telop;
    public final Integer interval;
    public static final Companion Companion = new Companion(null);

    /**
     * Writes the fields in descriptor index order 0, 1, 2 and must run between beginStructure and
     * endStructure on the same encoder, as serialize does; only element 0 uses the non-null encode
     * call, so telop and interval can be written as null.
     */
    public final static void writeSelf(ApiTelops self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(ApiTelopItem.class), ApiTelopItem.$serializer.INSTANCE), self.telopItems);
        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.telop);
        output.encodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, self.interval);
    }

    public static final class $serializer implements GeneratedSerializer<ApiTelops> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        @Override
        public KSerializer<?>[] childSerializers() {
            // Returns one serializer per element in index order; elements 1 and 2 are wrapped in
            // NullableSerializer to match the nullable encode and decode calls used for them.
            return new KSerializer[] { new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(ApiTelopItem.class), (KSerializer) ApiTelopItem.$serializer.INSTANCE), new NullableSerializer<>(StringSerializer.INSTANCE), new NullableSerializer<>(IntSerializer.INSTANCE) };
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        @Override
        public ApiTelops deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            ApiTelopItem[] telopItems;
            String telop;
            Integer interval;
            int seen;
            // When the format reports sequential decoding, all three elements are read in index
            // order without key lookup, and seen is set to all ones so every constructor check
            // passes.
            if(input.decodeSequentially()) {
                telopItems = (ApiTelopItem[]) input.decodeSerializableElement(descriptor, 0, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(ApiTelopItem.class), (KSerializer) ApiTelopItem.$serializer.INSTANCE), null);
                telop = (String) input.decodeNullableSerializableElement(descriptor, 1, (KSerializer) StringSerializer.INSTANCE, null);
                interval = (Integer) input.decodeNullableSerializableElement(descriptor, 2, (KSerializer) IntSerializer.INSTANCE, null);
                seen = Integer.MAX_VALUE;
            } else {
                telopItems = null;
                seen = 0;
                telop = null;
                interval = null;

                // Otherwise keys may arrive in any order; decodeElementIndex returns -1 once the
                // structure has no more elements, and any index outside 0 to 2 throws
                // UnknownFieldException.
                while(true) {
                    int index = input.decodeElementIndex(descriptor);
                    if(index == -1) {
                        break;
                    }

                    if(index != 0) {
                        if(index != 1) {
                            if(index != 2) {
                                throw new UnknownFieldException(index);
                            }

                            // When a key repeats, the value already read is passed as the previous
                            // value to the decoder; the mask bit simply stays set.
                            interval = (Integer) (((seen & 4) != 0) ? input.decodeNullableSerializableElement(descriptor, 2, (KSerializer) IntSerializer.INSTANCE, interval) : input.decodeNullableSerializableElement(descriptor, 2, (KSerializer) IntSerializer.INSTANCE, null));
                            seen |= 4;
                        } else {
                            telop = (String) (((seen & 2) != 0) ? input.decodeNullableSerializableElement(descriptor, 1, (KSerializer) StringSerializer.INSTANCE, telop) : input.decodeNullableSerializableElement(descriptor, 1, (KSerializer) StringSerializer.INSTANCE, null));
                            seen |= 2;
                        }
                    } else {
                        telopItems = (ApiTelopItem[]) (((seen & 1) != 0) ? input.decodeSerializableElement(descriptor, 0, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(ApiTelopItem.class), (KSerializer) ApiTelopItem.$serializer.INSTANCE), telopItems) : input.decodeSerializableElement(descriptor, 0, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(ApiTelopItem.class), (KSerializer) ApiTelopItem.$serializer.INSTANCE), null));
                        seen |= 1;
                    }
                }
            }

            input.endStructure(descriptor);
            // Example: input with "telops" and "interval" but no "telop" leaves seen = 1 | 4 = 5,
            // so the constructor throws MissingFieldException("telop").
            return new ApiTelops(seen, telopItems, telop, interval);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(Encoder encoder, ApiTelops value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor $$serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure($$serialDesc);
            ApiTelops.writeSelf(value, output, $$serialDesc);
            output.endStructure($$serialDesc);
        }

        static {
            // Builds the descriptor once per class load; the count 3 must match the three
            // addElement calls, the names are the wire keys, and false marks each key as required.
            PluginGeneratedSerialDescriptor descriptor;
            (descriptor = new PluginGeneratedSerialDescriptor("com.braterio.showroomg.model.api.ApiTelops", (GeneratedSerializer) INSTANCE, 3)).addElement("telops", false);
            descriptor.addElement("telop", false);
            descriptor.addElement("interval", false);
            $$serialDesc = descriptor;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        /**
         * Returns the shared singleton, so the descriptor is not rebuilt on each call.
         */
        public final KSerializer<ApiTelops> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // seen is a bit mask of the fields present in the decoded input
    public ApiTelops(int seen, ApiTelopItem[] telopItems, String telop, Integer interval) {
        super();
        // Bits are tested in the order 1, 2, 4, so only the first missing key, in that order, is
        // reported.
        if((seen & 1) != 0) {
            this.telopItems = telopItems;
            if((seen & 2) != 0) {
                this.telop = telop;
                if((seen & 4) != 0) {
                    this.interval = interval;
                } else {
                    throw new MissingFieldException("interval");
                }
            } else {
                throw new MissingFieldException("telop");
            }
        } else {
            throw new MissingFieldException("telops");
        }
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof ApiTelops) {
                ApiTelops other = (ApiTelops) o;
                if(Intrinsics.areEqual(this.telopItems, other.telopItems) && Intrinsics.areEqual(this.telop, other.telop) && Intrinsics.areEqual(this.interval, other.interval)) {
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
        ApiTelopItem[] items = this.telopItems;
        // Combines the fields with the multiplier 31, counting null as 0 and hashing array
        // contents with Arrays.hashCode; e.g. null items, null telop and interval 5 give ((0 * 31)
        // + 0) * 31 + 5 = 5.
        int result = (items != null ? Arrays.hashCode(items) : 0) * 31;
        String telop = this.telop;
        int combined = (result + (telop != null ? telop.hashCode() : 0)) * 31;
        Integer interval = this.interval;
        return combined + (interval != null ? interval.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Arrays.toString prints the element contents rather than the array reference.
        return new StringBuilder("ApiTelops(telopItems=").append(Arrays.toString(this.telopItems)).append(", telop=").append(this.telop).append(", interval=").append(this.interval).append(")").toString();
    }
}
