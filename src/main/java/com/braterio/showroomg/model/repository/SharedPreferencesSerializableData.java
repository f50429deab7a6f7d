/*
 * Holds one immutable record of broadcast connection settings, room details, avatar cache data and
 * a map of gift settings keyed by integer id, and converts it to and from a structured format with
 * kotlinx.serialization. The nested $serializer writes through writeSelf. It reads by collecting
 * each element into locals and setting one bit per element in seenFields, then hands the locals
 * and the mask to the mask-checking constructor, which rejects any record missing one of the
 * twelve required keys. Element indices 0 to 11 tie the descriptor's addElement order,
 * childSerializers, writeSelf and both decode paths together, so they must change together.
 */
package com.braterio.showroomg.model.repository;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.json.Json;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

public final class SharedPreferencesSerializableData {

    /**
     * Static handle whose serializer() returns the shared $serializer.INSTANCE; the constructor's
     * marker argument is ignored, so null is passed here.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Shared Json configuration built from Json.Default: ignoreUnknownKeys lets an input object
     * carry keys beyond the twelve declared here without failing, and isLenient accepts relaxed
     * JSON such as unquoted strings. The builder lambda returns Unit because the Json factory
     * takes a Kotlin function.
     */
    public static final Json json = kotlinx.serialization.json.JsonKt.Json(Json.Default, builder -> { builder.setIgnoreUnknownKeys(true); builder.setLenient(true); return kotlin.Unit.INSTANCE; });

    /**
     * Each field below is read and written under the snake_case key set in the descriptor, for
     * example liveId as live_id and bcSvrPort as bcsvr_port. None has a default, so all twelve
     * keys are required on decode.
     */
    public final String liveId;

    public final String bcSvrKey;

    public final String rtmpUrl;

    public final String rtmpKey;

    public final String bcSvrHost;

    public final int bcSvrPort;

    public final String roomName;

    public final int roomId;

    public final int avatarCacheVersion;

    public final String avatarPath;

    public final String avatarExt;

    /**
     * Gift settings keyed by integer id and encoded through LinkedHashMapSerializer, so a decoded
     * map keeps the key order of its input; each value is a nested UserDefaultsGiftSetting object.
     */
    public final Map<Integer, UserDefaultsGiftSetting> giftSetting;

    // Used by the serializer; each bit of seenFields marks a property that was decoded
    public SharedPreferencesSerializableData(int seenFields, String liveId, String bcSvrKey, String rtmpUrl, String rtmpKey, String bcSvrHost, int bcSvrPort, String roomName, int roomId, int avatarCacheVersion, String avatarPath, String avatarExt, Map giftSetting) {
        // Bits are checked in element order and the first clear one throws, naming its serial key.
        // Example: seenFields 0x7FF sets the bits for elements 0 to 10 but not 0x800, so every
        // assignment through avatarExt runs and then gift_setting is reported. Integer.MAX_VALUE
        // passes every check. Unlike the public constructor, this one makes no null checks; a set
        // bit is taken as proof that the value was decoded.
        if ((seenFields & 1) == 0) {
            throw new MissingFieldException("live_id");
        }
        this.liveId = liveId;
        if ((seenFields & 2) == 0) {
            throw new MissingFieldException("bcsvr_key");
        }
        this.bcSvrKey = bcSvrKey;
        if ((seenFields & 4) == 0) {
            throw new MissingFieldException("rtmp_url");
        }
        this.rtmpUrl = rtmpUrl;
        if ((seenFields & 8) == 0) {
            throw new MissingFieldException("rtmp_key");
        }
        this.rtmpKey = rtmpKey;
        if ((seenFields & 0x10) == 0) {
            throw new MissingFieldException("bcsvr_host");
        }
        this.bcSvrHost = bcSvrHost;
        if ((seenFields & 0x20) == 0) {
            throw new MissingFieldException("bcsvr_port");
        }
        this.bcSvrPort = bcSvrPort;
        if ((seenFields & 0x40) == 0) {
            throw new MissingFieldException("room_name");
        }
        this.roomName = roomName;
        if ((seenFields & 0x80) == 0) {
            throw new MissingFieldException("room_id");
        }
        this.roomId = roomId;
        if ((seenFields & 0x100) == 0) {
            throw new MissingFieldException("avatar_cache_version");
        }
        this.avatarCacheVersion = avatarCacheVersion;
        if ((seenFields & 0x200) == 0) {
            throw new MissingFieldException("avatar_path");
        }
        this.avatarPath = avatarPath;
        if ((seenFields & 0x400) == 0) {
            throw new MissingFieldException("avatar_ext");
        }
        this.avatarExt = avatarExt;
        if ((seenFields & 0x800) == 0) {
            throw new MissingFieldException("gift_setting");
        }
        this.giftSetting = giftSetting;
    }

    public SharedPreferencesSerializableData(String liveId, String bcSvrKey, String rtmpUrl, String rtmpKey, String bcSvrHost, int bcSvrPort, String roomName, int roomId, int avatarCacheVersion, String avatarPath, String avatarExt, Map<Integer, UserDefaultsGiftSetting> giftSetting) {
        // Every reference argument is checked before any field is assigned, and a null fails with
        // an exception naming that parameter; the three int arguments need no check.
        Intrinsics.checkParameterIsNotNull(liveId, "liveId");
        Intrinsics.checkParameterIsNotNull(bcSvrKey, "bcSvrKey");
        Intrinsics.checkParameterIsNotNull(rtmpUrl, "rtmpUrl");
        Intrinsics.checkParameterIsNotNull(rtmpKey, "rtmpKey");
        Intrinsics.checkParameterIsNotNull(bcSvrHost, "bcSvrHost");
        Intrinsics.checkParameterIsNotNull(roomName, "roomName");
        Intrinsics.checkParameterIsNotNull(avatarPath, "avatarPath");
        Intrinsics.checkParameterIsNotNull(avatarExt, "avatarExt");
        Intrinsics.checkParameterIsNotNull(giftSetting, "giftSetting");
        this.liveId = liveId;
        this.bcSvrKey = bcSvrKey;
        this.rtmpUrl = rtmpUrl;
        this.rtmpKey = rtmpKey;
        this.bcSvrHost = bcSvrHost;
        this.bcSvrPort = bcSvrPort;
        this.roomName = roomName;
        this.roomId = roomId;
        this.avatarCacheVersion = avatarCacheVersion;
        this.avatarPath = avatarPath;
        this.avatarExt = avatarExt;
        this.giftSetting = giftSetting;
    }

   /**
    * Writes all twelve fields as elements 0 to 11 in descriptor order, picking the string, int or
    * serializable call by field type. The caller must open the structure first and close it
    * afterwards, as serialize does; every element is written because none is optional.
    */
   public static final void writeSelf(SharedPreferencesSerializableData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.liveId);
        output.encodeStringElement(serialDesc, 1, self.bcSvrKey);
        output.encodeStringElement(serialDesc, 2, self.rtmpUrl);
        output.encodeStringElement(serialDesc, 3, self.rtmpKey);
        output.encodeStringElement(serialDesc, 4, self.bcSvrHost);
        output.encodeIntElement(serialDesc, 5, self.bcSvrPort);
        output.encodeStringElement(serialDesc, 6, self.roomName);
        output.encodeIntElement(serialDesc, 7, self.roomId);
        output.encodeIntElement(serialDesc, 8, self.avatarCacheVersion);
        output.encodeStringElement(serialDesc, 9, self.avatarPath);
        output.encodeStringElement(serialDesc, 10, self.avatarExt);
        // A new map serializer is built from the int key serializer and UserDefaultsGiftSetting's
        // serializer, so each value is written through that class's own writeSelf.
        output.encodeSerializableElement(serialDesc, 11, new LinkedHashMapSerializer(IntSerializer.INSTANCE, UserDefaultsGiftSetting.$serializer.INSTANCE), self.giftSetting);
    }

  @Override
 public String toString() {
        // Renders every field in declaration order as name=value pairs, with the map shown through
        // its own toString.
        StringBuilder builder = new StringBuilder("SharedPreferencesSerializableData(liveId=");
        builder.append(this.liveId).append(", bcSvrKey=").append(this.bcSvrKey).append(", rtmpUrl=").append(this.rtmpUrl).append(", rtmpKey=").append(this.rtmpKey).append(", bcSvrHost=").append(this.bcSvrHost).append(", bcSvrPort=").append(this.bcSvrPort).append(", roomName=").append(this.roomName).append(", roomId=").append(this.roomId).append(", avatarCacheVersion=").append(this.avatarCacheVersion).append(", avatarPath=").append(this.avatarPath).append(", avatarExt=").append(this.avatarExt).append(", giftSetting=").append(this.giftSetting).append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the multiply-by-31 step, counting a null
        // string or map as 0, so it agrees with equals. Example: liveId "a" (hash 97) with every
        // other field null or 0 gives 97 times 31 to the eleventh power, wrapped to int.
        String text = this.liveId;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.bcSvrKey;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.rtmpUrl;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.rtmpKey;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.bcSvrHost;
        result = ((result + (text != null ? text.hashCode() : 0)) * 31 + Integer.hashCode(this.bcSvrPort)) * 31;
        text = this.roomName;
        result = (((result + (text != null ? text.hashCode() : 0)) * 31 + Integer.hashCode(this.roomId)) * 31 + Integer.hashCode(this.avatarCacheVersion)) * 31;
        text = this.avatarPath;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.avatarExt;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Map gifts = this.giftSetting;
        return result + (gifts != null ? gifts.hashCode() : 0);
    }

  @Override
  public boolean equals(Object other) {
        // Identity returns true at once; otherwise only another instance of this class can match,
        // and then all twelve fields must agree, strings and the map by null-safe equality and
        // ints by ==.
        if (this != other) {
            if (other instanceof SharedPreferencesSerializableData) {
                SharedPreferencesSerializableData data = (SharedPreferencesSerializableData)other;
                if (Intrinsics.areEqual(this.liveId, data.liveId) && Intrinsics.areEqual(this.bcSvrKey, data.bcSvrKey) && Intrinsics.areEqual(this.rtmpUrl, data.rtmpUrl) && Intrinsics.areEqual(this.rtmpKey, data.rtmpKey) && Intrinsics.areEqual(this.bcSvrHost, data.bcSvrHost) && this.bcSvrPort == data.bcSvrPort && Intrinsics.areEqual(this.roomName, data.roomName) && this.roomId == data.roomId && this.avatarCacheVersion == data.avatarCacheVersion && Intrinsics.areEqual(this.avatarPath, data.avatarPath) && Intrinsics.areEqual(this.avatarExt, data.avatarExt) && Intrinsics.areEqual(this.giftSetting, data.giftSetting)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    /**
     * Singleton reached through Companion.serializer(); its descriptor is built once in the static
     * block and shared by serialize, deserialize and getDescriptor.
     */
    public static final class $serializer implements GeneratedSerializer<SharedPreferencesSerializableData> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor $$serialDesc;

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order matches element indices 0 to 11: strings and ints, with the gift map
            // serializer last, which is rebuilt on each call.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, new LinkedHashMapSerializer(IntSerializer.INSTANCE, UserDefaultsGiftSetting.$serializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Empty because the class has no type parameters.
            return new KSerializer[0];
        }

        /**
         * Reads one record in one of two modes chosen by the decoder: by index, in whatever order
         * the input gives, or straight through in index order when decodeSequentially returns
         * true. Both paths close the structure and end at the mask-checking constructor, which
         * turns any key never seen into MissingFieldException.
         */
        @Override
        public SharedPreferencesSerializableData deserialize(Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            int seenFields = 0;
            kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
            String liveId;
            Map giftSetting;
            String bcSvrKey;
            String avatarExt;
            String avatarPath;
            int roomId;
            String roomName;
            int bcSvrPort;
            String rtmpKey;
            int avatarCacheVersion;
            String bcSvrHost;
            String rtmpUrl;
            if (!input.decodeSequentially()) {
                // Each local starts at null or 0 so it holds a value even if its key never
                // arrives; the mask, not these placeholders, decides whether the record is
                // accepted.
                liveId = null;
                roomId = 0;
                bcSvrPort = 0;
                avatarCacheVersion = 0;
                giftSetting = null;
                bcSvrKey = null;
                avatarExt = null;
                avatarPath = null;
                roomName = null;
                rtmpKey = null;
                bcSvrHost = null;
                rtmpUrl = null;
                // Runs until decodeElementIndex reports -1, meaning no elements remain; each
                // element case stores its value, sets its bit and continues.
                while (true) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                    case -1:
                        // This break only leaves the switch; the break after the switch then ends
                        // the loop, and only -1 reaches it because every other case continues or
                        // throws.
                        break;

                    case 0:
                        // A key seen twice overwrites the earlier value; its bit is already set,
                        // so the mask is unchanged.
                        liveId = input.decodeStringElement(descriptor, 0);
                        seenFields |= 1;
                        continue;

                    case 1:
                        bcSvrKey = input.decodeStringElement(descriptor, 1);
                        seenFields |= 2;
                        continue;

                    case 2:
                        rtmpUrl = input.decodeStringElement(descriptor, 2);
                        seenFields |= 4;
                        continue;

                    case 3:
                        rtmpKey = input.decodeStringElement(descriptor, 3);
                        seenFields |= 8;
                        continue;

                    case 4:
                        bcSvrHost = input.decodeStringElement(descriptor, 4);
                        seenFields |= 0x10;
                        continue;

                    case 5:
                        bcSvrPort = input.decodeIntElement(descriptor, 5);
                        seenFields |= 0x20;
                        continue;

                    case 6:
                        roomName = input.decodeStringElement(descriptor, 6);
                        seenFields |= 0x40;
                        continue;

                    case 7:
                        roomId = input.decodeIntElement(descriptor, 7);
                        seenFields |= 0x80;
                        continue;

                    case 8:
                        avatarCacheVersion = input.decodeIntElement(descriptor, 8);
                        seenFields |= 0x100;
                        continue;

                    case 9:
                        avatarPath = input.decodeStringElement(descriptor, 9);
                        seenFields |= 0x200;
                        continue;

                    case 10:
                        avatarExt = input.decodeStringElement(descriptor, 10);
                        seenFields |= 0x400;
                        continue;

                    case 11: {
                        LinkedHashMapSerializer giftSerializer = new LinkedHashMapSerializer<>(IntSerializer.INSTANCE, UserDefaultsGiftSetting.$serializer.INSTANCE);
                        // A repeated map is merged into the value decoded before
                        giftSetting = (Map) ((seenFields & 0x800) != 0 ? input.decodeSerializableElement(descriptor, 11, giftSerializer, giftSetting) : input.decodeSerializableElement(descriptor, 11, giftSerializer, null));
                        seenFields |= 0x800;
                        continue;
                    }

                    default:
                        // Any index other than -1 and 0 to 11 is rejected with that index.
                        throw new UnknownFieldException(index);
                    }
                    break;
                }
            } else {
                // Sequential mode reads all twelve elements in index order without asking for
                // indices, so no key can be missing.
                liveId = input.decodeStringElement(descriptor, 0);
                bcSvrKey = input.decodeStringElement(descriptor, 1);
                rtmpUrl = input.decodeStringElement(descriptor, 2);
                rtmpKey = input.decodeStringElement(descriptor, 3);
                bcSvrHost = input.decodeStringElement(descriptor, 4);
                bcSvrPort = input.decodeIntElement(descriptor, 5);
                roomName = input.decodeStringElement(descriptor, 6);
                roomId = input.decodeIntElement(descriptor, 7);
                avatarCacheVersion = input.decodeIntElement(descriptor, 8);
                avatarPath = input.decodeStringElement(descriptor, 9);
                avatarExt = input.decodeStringElement(descriptor, 10);
                giftSetting = (Map) input.decodeSerializableElement(descriptor, 11, new LinkedHashMapSerializer(IntSerializer.INSTANCE, UserDefaultsGiftSetting.$serializer.INSTANCE), null);
                // Integer.MAX_VALUE has bits 0 to 30 set, covering all twelve masks from 1 to
                // 0x800, so the constructor raises no MissingFieldException.
                seenFields = Integer.MAX_VALUE;
            }

            // The structure is closed before construction, so the decoder finishes the object
            // before a missing key can fail the build.
            input.endStructure(descriptor);
            return new SharedPreferencesSerializableData(seenFields, liveId, bcSvrKey, rtmpUrl, rtmpKey, bcSvrHost, bcSvrPort, roomName, roomId, avatarCacheVersion, avatarPath, avatarExt, giftSetting);
        }

        /**
         * Opens the structure with the shared descriptor, lets writeSelf emit all twelve elements,
         * then closes it; one descriptor object is used by all three calls.
         */
        @Override
        public void serialize(Encoder encoder, SharedPreferencesSerializableData value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            SharedPreferencesSerializableData.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        static {
            // Named by the full class name with room for 12 elements. Each addElement call takes
            // the next index, so this order defines indices 0 to 11, and false marks every element
            // as required.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.braterio.showroomg.model.repository.SharedPreferencesSerializableData", INSTANCE, 12);
            serialDesc.addElement("live_id", false);
            serialDesc.addElement("bcsvr_key", false);
            serialDesc.addElement("rtmp_url", false);
            serialDesc.addElement("rtmp_key", false);
            serialDesc.addElement("bcsvr_host", false);
            serialDesc.addElement("bcsvr_port", false);
            serialDesc.addElement("room_name", false);
            serialDesc.addElement("room_id", false);
            serialDesc.addElement("avatar_cache_version", false);
            serialDesc.addElement("avatar_path", false);
            serialDesc.addElement("avatar_ext", false);
            serialDesc.addElement("gift_setting", false);
            $$serialDesc = serialDesc;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns the singleton, so every caller shares one serializer and one descriptor.
         */
        public final KSerializer<SharedPreferencesSerializableData> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
