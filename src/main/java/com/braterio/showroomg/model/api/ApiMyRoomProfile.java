/*
 * Holds a room profile as six nullable values and converts it to and from kotlinx.serialization
 * formats under the snake_case keys room_id, room_name, share_url, room_url_key, share_text_live
 * and share_url_live. The nested serializer builds one shared descriptor when the class loads. It
 * reads elements into locals, sets one presence bit per key, and passes the bit set to the seen0
 * constructor, which throws MissingFieldException for the first absent key. Writing goes through
 * write$Self, which emits the six values in descriptor index order. Every key must be present, but
 * each one may carry null.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.NullableSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiMyRoomProfile {
    /**
     * Single Companion instance created when the class loads; it holds no state and only hands out
     * the serializer.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Every field is nullable: a key that is present with a null value is accepted, so callers
     * must null-check each field even though every key is required.
     */
    public final Integer roomId;
    public final String roomName;
    public final String roomUrlKey;
    public final String shareTextLive;
    public final String shareUrl;
    public final String shareUrlLive;

    /**
     * Stateless serializer whose INSTANCE and descriptor are created once in the static block, so
     * every caller shares the same objects.
     */
    public static final class $serializer implements GeneratedSerializer<ApiMyRoomProfile> {
        public static final SerialDescriptor $$serialDesc;
        public static final $serializer INSTANCE;

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The type has no type parameters, so the array is empty.
            return new KSerializer[0];
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Element indexes follow the order of the addElement calls: room_id 0, room_name 1,
            // share_url 2, room_url_key 3, share_text_live 4, share_url_live 5. The decode switch,
            // the seen bits and write$Self all depend on this order. It differs from the field
            // declaration order, because shareUrl is index 2 and roomUrlKey is index 3.
            PluginGeneratedSerialDescriptor classDesc = new PluginGeneratedSerialDescriptor("com.braterio.showroomg.model.api.ApiMyRoomProfile", $serializer, 6);
            // The false flag marks the element as not optional, which matches the constructor
            // throwing when its bit is clear.
            classDesc.addElement("room_id", false);
            classDesc.addElement("room_name", false);
            classDesc.addElement("share_url", false);
            classDesc.addElement("room_url_key", false);
            classDesc.addElement("share_text_live", false);
            classDesc.addElement("share_url_live", false);
            $$serialDesc = classDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Each slot wraps the base serializer in NullableSerializer, so every element is
            // declared as accepting null. Slot positions must match the descriptor indexes.
            KSerializer[] serializers = new KSerializer[6];
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            Intrinsics.checkParameterIsNotNull(intSerializer, "actualSerializer");
            serializers[0] = new NullableSerializer<>(intSerializer);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            Intrinsics.checkParameterIsNotNull(stringSerializer, "actualSerializer");
            serializers[1] = new NullableSerializer<>(stringSerializer);
            stringSerializer = StringSerializer.INSTANCE;
            Intrinsics.checkParameterIsNotNull(stringSerializer, "actualSerializer");
            serializers[2] = new NullableSerializer<>(stringSerializer);
            stringSerializer = StringSerializer.INSTANCE;
            Intrinsics.checkParameterIsNotNull(stringSerializer, "actualSerializer");
            serializers[3] = new NullableSerializer<>(stringSerializer);
            stringSerializer = StringSerializer.INSTANCE;
            Intrinsics.checkParameterIsNotNull(stringSerializer, "actualSerializer");
            serializers[4] = new NullableSerializer<>(stringSerializer);
            stringSerializer = StringSerializer.INSTANCE;
            Intrinsics.checkParameterIsNotNull(stringSerializer, "actualSerializer");
            serializers[5] = new NullableSerializer<>(stringSerializer);
            return serializers;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public ApiMyRoomProfile deserialize(Decoder decoder) {
            // Bitmask of the keys read: 1 room_id, 2 room_name, 4 share_url, 8 room_url_key, 16
            // share_text_live, 32 share_url_live.
            int seen;
            Integer roomId;
            String roomName;
            String shareUrl;
            String roomUrlKey;
            String shareTextLive;
            String shareUrlLive;
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            if (input.decodeSequentially()) {
                // All fields arrive in declaration order.
                roomId = (Integer) input.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, null);
                roomName = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
                shareUrl = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null);
                roomUrlKey = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, null);
                shareTextLive = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, null);
                shareUrlLive = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, null);
                // MAX_VALUE has every low bit set, so the constructor treats all six keys as
                // present.
                seen = Integer.MAX_VALUE;
            } else {
                // The locals start as null only to satisfy definite assignment. Whether a key
                // arrived is judged by its bit and not by its value, because null is a legal value
                // for every key.
                seen = 0;
                roomId = null;
                roomName = null;
                shareUrl = null;
                roomUrlKey = null;
                shareTextLive = null;
                shareUrlLive = null;
                boolean reading = true;
                while (reading) {
                    // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Keys may arrive in any
                    // order, and the returned index selects the branch.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // If room_id was already read, the earlier value is passed as the
                            // previous value. On the first read, null is passed.
                            roomId = (Integer) ((seen & 1) != 0 ? input.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, roomId) : input.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, null));
                            seen |= 1;
                            break;
                        case 1:
                            roomName = (String) ((seen & 2) != 0 ? input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, roomName) : input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null));
                            seen |= 2;
                            break;
                        case 2:
                            shareUrl = (String) ((seen & 4) != 0 ? input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, shareUrl) : input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null));
                            seen |= 4;
                            break;
                        case 3:
                            roomUrlKey = (String) ((seen & 8) != 0 ? input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, roomUrlKey) : input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, null));
                            seen |= 8;
                            break;
                        case 4:
                            shareTextLive = (String) ((seen & 16) != 0 ? input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, shareTextLive) : input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, null));
                            seen |= 16;
                            break;
                        case 5:
                            shareUrlLive = (String) ((seen & 32) != 0 ? input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, shareUrlLive) : input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, null));
                            seen |= 32;
                            break;
                        default:
                            // Any index that is neither -1 nor in the range 0..5 makes the whole
                            // decode fail here.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before any presence check runs, so a missing key is only
            // detected afterwards, in the constructor.
            input.endStructure(descriptor);
            // Arguments follow descriptor index order, with shareUrl before roomUrlKey, not the
            // field declaration order.
            return new ApiMyRoomProfile(seen, roomId, roomName, shareUrl, roomUrlKey, shareTextLive, shareUrlLive);
        }

        @Override
        public void serialize(Encoder encoder, ApiMyRoomProfile value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Element writing happens in write$Self, bracketed here by beginStructure and
            // endStructure.
            ApiMyRoomProfile.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is never read; this overload only gives the static initializer a
         * distinct signature.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns the shared serializer singleton, the entry point for code that needs a
         * KSerializer for this type.
         */
        public final KSerializer<ApiMyRoomProfile> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Writes all six values by descriptor index. encodeNullableSerializableElement passes null
     * values on to the format instead of rejecting them.
     */
    public static final void write$Self(ApiMyRoomProfile self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        output.encodeNullableSerializableElement(serialDesc, 0, IntSerializer.INSTANCE, self.roomId);
        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.roomName);
        output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.shareUrl);
        output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.roomUrlKey);
        output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.shareTextLive);
        output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.shareUrlLive);
    }

    // Each bit of seen0 marks a field that was present in the input.
    public ApiMyRoomProfile(int seen0, Integer roomId, String roomName, String shareUrl, String roomUrlKey, String shareTextLive, String shareUrlLive) {
        // Checks run in index order and stop at the first clear bit. For example, seen0 = 59
        // (binary 111011) has bit 4 clear and throws for share_url. Each field is assigned only
        // after its own check passes.
        if ((seen0 & 1) == 0) {
            throw new MissingFieldException("room_id");
        }
        this.roomId = roomId;
        if ((seen0 & 2) == 0) {
            throw new MissingFieldException("room_name");
        }
        this.roomName = roomName;
        if ((seen0 & 4) == 0) {
            throw new MissingFieldException("share_url");
        }
        this.shareUrl = shareUrl;
        if ((seen0 & 8) == 0) {
            throw new MissingFieldException("room_url_key");
        }
        this.roomUrlKey = roomUrlKey;
        if ((seen0 & 16) == 0) {
            throw new MissingFieldException("share_text_live");
        }
        this.shareTextLive = shareTextLive;
        if ((seen0 & 32) == 0) {
            throw new MissingFieldException("share_url_live");
        }
        this.shareUrlLive = shareUrlLive;
    }

    @Override
    public boolean equals(Object other) {
        // Fields are compared with Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise calls equals.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiMyRoomProfile)) {
            return false;
        }
        ApiMyRoomProfile apiMyRoomProfile = (ApiMyRoomProfile) other;
        return Intrinsics.areEqual(this.roomId, apiMyRoomProfile.roomId) && Intrinsics.areEqual(this.roomName, apiMyRoomProfile.roomName) && Intrinsics.areEqual(this.shareUrl, apiMyRoomProfile.shareUrl) && Intrinsics.areEqual(this.roomUrlKey, apiMyRoomProfile.roomUrlKey) && Intrinsics.areEqual(this.shareTextLive, apiMyRoomProfile.shareTextLive) && Intrinsics.areEqual(this.shareUrlLive, apiMyRoomProfile.shareUrlLive);
    }

    @Override
    public int hashCode() {
        Integer num = this.roomId;
        // A 31-multiplier fold over the six fields in index order, with a null field counting as
        // 0; if every field is null the result is 0.
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        String value = this.roomName;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.shareUrl;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.roomUrlKey;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.shareTextLive;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.shareUrlLive;
        return hashCode + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Output uses the Java field names, not the serial keys, for example
        // ApiMyRoomProfile(roomId=5, roomName=null, ...).
        stringBuilder.append("ApiMyRoomProfile(roomId=");
        stringBuilder.append(this.roomId);
        stringBuilder.append(", roomName=");
        stringBuilder.append(this.roomName);
        stringBuilder.append(", shareUrl=");
        stringBuilder.append(this.shareUrl);
        stringBuilder.append(", roomUrlKey=");
        stringBuilder.append(this.roomUrlKey);
        stringBuilder.append(", shareTextLive=");
        stringBuilder.append(this.shareTextLive);
        stringBuilder.append(", shareUrlLive=");
        stringBuilder.append(this.shareUrlLive);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
