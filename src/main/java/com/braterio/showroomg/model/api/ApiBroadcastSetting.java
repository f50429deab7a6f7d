/*
 * Holds the broadcast settings read from an API response and converts them to and from any
 * kotlinx.serialization format, using the snake_case keys registered in the serializer's
 * descriptor. The nested $serializer's deserialize reads the nine elements into locals and records
 * each key it finds as one bit in a mask. It then passes that mask to the constructor, which
 * throws MissingFieldException for the first key that is absent. serialize goes through
 * write$Self, which writes the elements in the same index order, 0 to 8. Companion.serializer()
 * hands out the single $serializer instance, whose descriptor is built once in its static
 * initializer.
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
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiBroadcastSetting {
    public static final Companion Companion = new Companion(null);

    public final String rtmpUrl;

    /**
     * Gift entries, each decoded with ApiGiftSetting's serializer inside a
     * ReferenceArraySerializer; equals compares this array by identity, while hashCode and
     * toString use its contents.
     */
    public final com.braterio.showroomg.model.api.ApiGiftSetting[] giftSetting;

    public final String roomName;

    public final com.braterio.showroomg.model.api.ApiAvatarSetting avatarSetting;

    public final String bcSvrKey;

    public final String rtmpKey;

    public final String bcSvrHost;

    /**
     * bcSvrPort and roomId are plain ints, so a value of 0 here does not by itself show whether
     * the key was present; presence is known only from the mask the constructor checks.
     */
    public final int bcSvrPort;

    public final int roomId;

    /**
     * Called by deserialize: bit n of seen$FF is set when element n was read, from 1 for rtmp_url
     * up to 256 for gift_setting, so a complete mask is 511. The checks run in index order, so the
     * exception names the first missing key. For example, a response lacking only room_id and
     * gift_setting gives a mask of 511 - 64 - 256 = 191, and 191 & 64 is 0, so construction fails
     * on room_id. The sequential path passes Integer.MAX_VALUE, which has every bit set and so
     * passes every check.
     */
    public ApiBroadcastSetting(int seen$FF, String rtmpUrl, String rtmpKey, String bcSvrHost, String bcSvrKey, int bcSvrPort, String roomName, int roomId, com.braterio.showroomg.model.api.ApiAvatarSetting avatarSetting, com.braterio.showroomg.model.api.ApiGiftSetting[] giftSetting) {
        if ((seen$FF & 1) == 0) {
            throw new kotlinx.serialization.MissingFieldException("rtmp_url");
        } else {
            this.rtmpUrl = rtmpUrl;
        }
        if ((seen$FF & 2) == 0) {
            throw new kotlinx.serialization.MissingFieldException("rtmp_key");
        } else {
            this.rtmpKey = rtmpKey;
        }
        if ((seen$FF & 4) == 0) {
            throw new kotlinx.serialization.MissingFieldException("bcsvr_host");
        } else {
            this.bcSvrHost = bcSvrHost;
        }
        if ((seen$FF & 8) == 0) {
            throw new kotlinx.serialization.MissingFieldException("bcsvr_key");
        } else {
            this.bcSvrKey = bcSvrKey;
        }
        if ((seen$FF & 16) == 0) {
            throw new kotlinx.serialization.MissingFieldException("bcsvr_port");
        } else {
            this.bcSvrPort = bcSvrPort;
        }
        if ((seen$FF & 32) == 0) {
            throw new kotlinx.serialization.MissingFieldException("room_name");
        } else {
            this.roomName = roomName;
        }
        if ((seen$FF & 64) == 0) {
            throw new kotlinx.serialization.MissingFieldException("room_id");
        } else {
            this.roomId = roomId;
        }
        if ((seen$FF & 128) == 0) {
            throw new kotlinx.serialization.MissingFieldException("avatar_setting");
        } else {
            this.avatarSetting = avatarSetting;
        }
        if ((seen$FF & 256) == 0) {
            throw new kotlinx.serialization.MissingFieldException("gift_setting");
        } else {
            this.giftSetting = giftSetting;
        }
    }

    /**
     * Writes all nine elements without exception, in descriptor index order. These indices must
     * match the ones in deserialize and the addElement order, or values end up under the wrong
     * keys. Nested settings go through their own serializers, and the gift array goes through a
     * ReferenceArraySerializer built on each call.
     */
    public static final void write$Self(ApiBroadcastSetting self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.rtmpUrl);
        output.encodeStringElement(serialDesc, 1, self.rtmpKey);
        output.encodeStringElement(serialDesc, 2, self.bcSvrHost);
        output.encodeStringElement(serialDesc, 3, self.bcSvrKey);
        output.encodeIntElement(serialDesc, 4, self.bcSvrPort);
        output.encodeStringElement(serialDesc, 5, self.roomName);
        output.encodeIntElement(serialDesc, 6, self.roomId);
        output.encodeSerializableElement(serialDesc, 7, com.braterio.showroomg.model.api.ApiAvatarSetting.$serializer.INSTANCE, self.avatarSetting);
        output.encodeSerializableElement(serialDesc, 8, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(com.braterio.showroomg.model.api.ApiGiftSetting.class), com.braterio.showroomg.model.api.ApiGiftSetting.$serializer.INSTANCE), self.giftSetting);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ApiBroadcastSetting) {
                ApiBroadcastSetting setting = (ApiBroadcastSetting) o;
                // Fields are compared in serial order. For giftSetting, Intrinsics.areEqual falls
                // back to the array's own equals, which is identity. So two settings holding
                // separate arrays with equal gifts compare unequal.
                if (Intrinsics.areEqual(rtmpUrl, setting.rtmpUrl) && Intrinsics.areEqual(rtmpKey, setting.rtmpKey)
                        && Intrinsics.areEqual(bcSvrHost, setting.bcSvrHost) && Intrinsics.areEqual(bcSvrKey, setting.bcSvrKey)
                        && bcSvrPort == setting.bcSvrPort && Intrinsics.areEqual(roomName, setting.roomName) && roomId == setting.roomId
                        && Intrinsics.areEqual(avatarSetting, setting.avatarSetting) && Intrinsics.areEqual(giftSetting, setting.giftSetting)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String rtmpUrl = this.rtmpUrl;
        // Folds each field into result with the multiply-by-31 step, and a null field counts as 0;
        // the last field is added without a trailing multiply.
        int result = (rtmpUrl != null ? rtmpUrl.hashCode() : 0) * 31;
        String rtmpKey = this.rtmpKey;
        result = (result + (rtmpKey != null ? rtmpKey.hashCode() : 0)) * 31;
        String bcSvrHost = this.bcSvrHost;
        result = (result + (bcSvrHost != null ? bcSvrHost.hashCode() : 0)) * 31;
        String bcSvrKey = this.bcSvrKey;
        result = (result + (bcSvrKey != null ? bcSvrKey.hashCode() : 0)) * 31;
        result = (result + Integer.hashCode(bcSvrPort)) * 31;
        String roomName = this.roomName;
        result = (result + (roomName != null ? roomName.hashCode() : 0)) * 31;
        result = (result + Integer.hashCode(roomId)) * 31;
        com.braterio.showroomg.model.api.ApiAvatarSetting avatarSetting = this.avatarSetting;
        result = (result + (avatarSetting != null ? avatarSetting.hashCode() : 0)) * 31;
        com.braterio.showroomg.model.api.ApiGiftSetting[] giftSetting = this.giftSetting;
        // The gift array is hashed by content through Arrays.hashCode, not by identity.
        return result + (giftSetting != null ? Arrays.hashCode(giftSetting) : 0);
    }

    @Override
    public String toString() {
        // Arrays.toString prints each gift entry rather than the array's identity string; the
        // nested avatar setting prints through its own toString.
        return new StringBuilder("ApiBroadcastSetting(rtmpUrl=").append(rtmpUrl).append(", rtmpKey=").append(rtmpKey).append(", bcSvrHost=")
                .append(bcSvrHost).append(", bcSvrKey=").append(bcSvrKey).append(", bcSvrPort=").append(bcSvrPort).append(", roomName=")
                .append(roomName).append(", roomId=").append(roomId).append(", avatarSetting=").append(avatarSetting).append(", giftSetting=")
                .append(Arrays.toString(giftSetting)).append(")").toString();
    }

    /**
     * Serializer for this class; its single INSTANCE and the static $$serialDesc are shared by
     * every encode and decode call.
     */
    public static final class $serializer implements GeneratedSerializer<com.braterio.showroomg.model.api.ApiBroadcastSetting> {
        public static final SerialDescriptor $$serialDesc;
        public static final com.braterio.showroomg.model.api.ApiBroadcastSetting.$serializer INSTANCE;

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
            // One serializer per element, in index order: four strings, an int, a string, an int,
            // the avatar serializer and the gift array serializer. This order must stay aligned
            // with the descriptor.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, com.braterio.showroomg.model.api.ApiAvatarSetting.$serializer.INSTANCE, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(com.braterio.showroomg.model.api.ApiGiftSetting.class), com.braterio.showroomg.model.api.ApiGiftSetting.$serializer.INSTANCE)};
        }

        @Override
        public com.braterio.showroomg.model.api.ApiBroadcastSetting deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure($$serialDesc);
            String rtmpUrl;
            String rtmpKey;
            String bcSvrHost;
            String roomName;
            String bcSvrKey;
            com.braterio.showroomg.model.api.ApiAvatarSetting avatarSetting;
            int roomId;
            com.braterio.showroomg.model.api.ApiGiftSetting[] giftSetting;
            int seen$FF;
            int bcSvrPort;
            int element;
            // When the format says it supplies the elements in order, all nine are read directly
            // by index. The mask is then set to Integer.MAX_VALUE so that the constructor's
            // presence checks all pass.
            if (input.decodeSequentially()) {
                rtmpUrl = input.decodeStringElement($$serialDesc, 0);
                rtmpKey = input.decodeStringElement($$serialDesc, 1);
                bcSvrHost = input.decodeStringElement($$serialDesc, 2);
                bcSvrKey = input.decodeStringElement($$serialDesc, 3);
                bcSvrPort = input.decodeIntElement($$serialDesc, 4);
                roomName = input.decodeStringElement($$serialDesc, 5);
                roomId = input.decodeIntElement($$serialDesc, 6);
                avatarSetting = input.decodeSerializableElement($$serialDesc, 7, com.braterio.showroomg.model.api.ApiAvatarSetting.$serializer.INSTANCE, null);
                giftSetting = (com.braterio.showroomg.model.api.ApiGiftSetting[]) input.decodeSerializableElement($$serialDesc, 8, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(com.braterio.showroomg.model.api.ApiGiftSetting.class), com.braterio.showroomg.model.api.ApiGiftSetting.$serializer.INSTANCE), null);
                seen$FF = Integer.MAX_VALUE;
            } else {
                // The defaults below only stand in for keys that never appear. Such keys keep
                // their bit clear, and the constructor then rejects them.
                seen$FF = 0;
                bcSvrPort = 0;
                roomId = 0;
                rtmpUrl = null;
                rtmpKey = null;
                bcSvrHost = null;
                roomName = null;
                bcSvrKey = null;
                avatarSetting = null;
                giftSetting = null;
                while (true) {
                    element = input.decodeElementIndex($$serialDesc);
                    // -1 is the decoder's signal that this structure has no more elements.
                    if (element == -1) {
                        break;
                    }

                    switch(element) {
                        case 0:
                            // A repeated string or int key simply overwrites the earlier value,
                            // and its bit stays set.
                            rtmpUrl = input.decodeStringElement($$serialDesc, 0);
                            seen$FF |= 1;
                            break;
                        case 1:
                            rtmpKey = input.decodeStringElement($$serialDesc, 1);
                            seen$FF |= 2;
                            break;
                        case 2:
                            bcSvrHost = input.decodeStringElement($$serialDesc, 2);
                            seen$FF |= 4;
                            break;
                        case 3:
                            bcSvrKey = input.decodeStringElement($$serialDesc, 3);
                            seen$FF |= 8;
                            break;
                        case 4:
                            bcSvrPort = input.decodeIntElement($$serialDesc, 4);
                            seen$FF |= 16;
                            break;
                        case 5:
                            roomName = input.decodeStringElement($$serialDesc, 5);
                            seen$FF |= 32;
                            break;
                        case 6:
                            roomId = input.decodeIntElement($$serialDesc, 6);
                            seen$FF |= 64;
                            break;
                        case 7: {
                            com.braterio.showroomg.model.api.ApiAvatarSetting.$serializer avatarSerializer = com.braterio.showroomg.model.api.ApiAvatarSetting.$serializer.INSTANCE;
                            // A second avatar_setting key is merged into the value already read
                            // as decodeSerializableElement's previous value. Only the first occurrence is a
                            // plain decode.
                            avatarSetting = (com.braterio.showroomg.model.api.ApiAvatarSetting) ((seen$FF & 128) != 0
                                    ? input.decodeSerializableElement($$serialDesc, 7, avatarSerializer, avatarSetting)
                                    : input.decodeSerializableElement($$serialDesc, 7, avatarSerializer, null));
                            seen$FF |= 128;
                            break;
                        }
                        case 8: {
                            // gift_setting follows the same previous-value rule as avatar_setting,
                            // with the array read so far handed back to the decoder; a fresh
                            // ReferenceArraySerializer is built for each occurrence.
                            ReferenceArraySerializer giftSerializer = new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(com.braterio.showroomg.model.api.ApiGiftSetting.class), com.braterio.showroomg.model.api.ApiGiftSetting.$serializer.INSTANCE);
                            giftSetting = (com.braterio.showroomg.model.api.ApiGiftSetting[]) ((seen$FF & 256) != 0
                                    ? input.decodeSerializableElement($$serialDesc, 8, giftSerializer, giftSetting)
                                    : input.decodeSerializableElement($$serialDesc, 8, giftSerializer, null));
                            seen$FF |= 256;
                            break;
                        }
                        default:
                            // Any index outside 0 to 8 that the decoder returns stops decoding
                            // here.
                            throw new UnknownFieldException(element);
                    }
                }
            }

            // endStructure runs before construction, so a missing-field exception is raised only
            // after the whole structure has been consumed.
            input.endStructure($$serialDesc);
            return new ApiBroadcastSetting(seen$FF, rtmpUrl, rtmpKey, bcSvrHost, bcSvrKey, bcSvrPort, roomName, roomId, avatarSetting, giftSetting);
        }

        @Override
        public void serialize(Encoder encoder, ApiBroadcastSetting value) {
            CompositeEncoder output = encoder.beginStructure($$serialDesc);
            // write$Self is wrapped in beginStructure and endStructure on the same shared
            // descriptor.
            ApiBroadcastSetting.write$Self(value, output, $$serialDesc);
            output.endStructure($$serialDesc);
        }

        static {
            com.braterio.showroomg.model.api.ApiBroadcastSetting.$serializer serializer = new com.braterio.showroomg.model.api.ApiBroadcastSetting.$serializer();
            INSTANCE = serializer;
            // The descriptor is built once with nine elements, and none of them is optional
            // (false). The order of the addElement calls sets each key's index, so room_id becomes
            // 6, matching the read and write paths.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.braterio.showroomg.model.api.ApiBroadcastSetting", serializer, 9);
            descriptor.addElement("rtmp_url", false);
            descriptor.addElement("rtmp_key", false);
            descriptor.addElement("bcsvr_host", false);
            descriptor.addElement("bcsvr_key", false);
            descriptor.addElement("bcsvr_port", false);
            descriptor.addElement("room_name", false);
            descriptor.addElement("room_id", false);
            descriptor.addElement("avatar_setting", false);
            descriptor.addElement("gift_setting", false);
            $$serialDesc = descriptor;
        }
    }

    /**
     * Entry point to the serializer: serializer() returns the shared $serializer.INSTANCE. The
     * constructor taking DefaultConstructorMarker ignores its argument and is the one the static
     * Companion field uses.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {}

        public Companion() {}

        public final KSerializer<com.braterio.showroomg.model.api.ApiBroadcastSetting> serializer() {
            return com.braterio.showroomg.model.api.ApiBroadcastSetting.$serializer.INSTANCE;
        }
    }
}
