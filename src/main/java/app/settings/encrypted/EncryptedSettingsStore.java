/*
 * Keeps login flags, the on-screen title text, broadcast settings, a success counter, the
 * started-broadcast record and broadcast history in one encrypted SharedPreferences file, and
 * exposes them through the ScreenCaptureController interface. The constructor checks the library's
 * AES-256-GCM master key spec, creates that key in the Android keystore when it is absent, and
 * opens the "config" file; every accessor then works on that single sharedPreferences field. Each
 * preference name comes from a PrefKey rawValue, so the reader and writer of one value must use
 * the same constant. The started broadcast and the history are stored as JSON strings by
 * kotlinx.serialization and decoded with the matching format when read. Every write goes through
 * apply(), which updates the in-memory values at once and writes to disk asynchronously.
 */
package app.settings.encrypted;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import com.braterio.showroomg.model.repository.SharedPreferencesSerializableData;
import com.braterio.showroomg.model.repository.UserDefaultsBroadcastHistory;
import com.braterio.showroomg.model.repository.UserDefaultsGiftSetting;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;
import kotlin.collections.MapsKt;
import app.broadcast.model.BroadcastHistory;
import app.broadcast.model.BroadcastInfo;
import app.broadcast.model.BroadcastSetting;
import app.broadcast.model.BroadcastSettingsInfo;
import app.broadcast.model.GiftSetting;
import app.broadcast.model.GiftSettings;
import app.broadcast.model.AvatarSetting;
import app.capture.session.ScreenCaptureController;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;

import java.security.KeyStore;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;

/**
 * Holds no state besides the preferences handle, so separate instances built from the same context
 * read and write the same "config" file.
 */
public final class EncryptedSettingsStore implements ScreenCaptureController {
    /**
     * Holder with no members; its constructor ignores its argument.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned once in the constructor. Because it is public, other code can read or write any key
     * directly, without going through the PrefKey names.
     */
    public final SharedPreferences sharedPreferences;

    /**
     * Any failure in the block below, such as a keystore or crypto exception, is rethrown
     * unchanged, checked ones included. Constructing the store can therefore throw
     * GeneralSecurityException or IOException even though neither is declared.
     */
    public EncryptedSettingsStore(Context context) {
        try {
            // Validate the master key spec and create the key in the Android keystore if it is missing.
            KeyGenParameterSpec spec = MasterKeys.AES256_GCM_SPEC;
            // Each check throws IllegalArgumentException before the keystore is touched. They
            // confirm that the library constant still describes a 256-bit GCM encryption key.
            if (spec.getKeySize() != 256) {
                throw new IllegalArgumentException("invalid key size, want 256 bits got " + spec.getKeySize() + " bits");
            }
            if (!Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
                throw new IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(spec.getBlockModes()));
            }
            // 3 is the two purpose flags combined, as the message states: encrypt (1) OR decrypt
            // (2).
            if (spec.getPurposes() != 3) {
                throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.getPurposes());
            }
            if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                throw new IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(spec.getEncryptionPaddings()));
            }
            // A key bound to user authentication is accepted only with a validity window of at
            // least one second. A zero or negative window would mean authenticating each
            // operation, which the message says is not supported.
            if (spec.isUserAuthenticationRequired() && spec.getUserAuthenticationValidityDurationSeconds() < 1) {
                throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
            }
            String keystoreAlias = spec.getKeystoreAlias();
            // The AndroidKeyStore provider has to be loaded, here with a null parameter, before
            // containsAlias can be called.
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load((KeyStore.LoadStoreParameter) null);
            // The key is generated only when the alias is missing, for example on first use. Later
            // constructions reuse the existing key, so values written earlier can still be
            // decrypted.
            if (!keyStore.containsAlias(keystoreAlias)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                keyGenerator.init(spec);
                keyGenerator.generateKey();
            }
            // Same alias as above, so the file is bound to the key that was just made sure to
            // exist.
            String masterKeyAlias = spec.getKeystoreAlias();
            // Preference names use deterministic AES-SIV, so the same name always maps to the same
            // encrypted name and lookups work. Values use AES-GCM.
            EncryptedSharedPreferences.PrefKeyEncryptionScheme keyScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV;
            EncryptedSharedPreferences.PrefValueEncryptionScheme valueScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM;
            // Both keysets are kept in the same "config" file that holds the encrypted data.
            SharedPreferences encryptedPreferences = EncryptedSharedPreferences.create("config", masterKeyAlias, context, keyScheme, valueScheme);
            this.sharedPreferences = encryptedPreferences;
        } catch (Throwable thrown) {
            // sneakyThrow always throws. The throw statement lets the constructor end here without
            // assigning sharedPreferences.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to an erased type parameter is unchecked, so the original Throwable leaves with
        // its own type and stack trace.
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Maps each stored value to its preference name. Renaming a rawValue strands data already
     * stored under the old name, and the getter then returns its default.
     */
    public enum PrefKey {
        USER_ID("user_id"),
        PASSWORD("password"),
        SHOW_COMMENTS("show_comments"),
        READ_COMMENTS("read_comments"),
        READING_SPEED_RATE("reading_speed_rate"),
        READING_VOLUME("reading_volume"),
        SHOW_FREE_GIFTS("show_free_gifts"),
        BROADCASTING_MICROPHONE_VOLUME("broadcasting_microphone_volume"),
        BROADCASTING_APP_VOLUME("broadcasting_app_volume"),
        TELOP_TEXT("telop_text"),
        STARTED_BROADCAST_INFO("started_broadcast_info"),
        FIRST_LOGIN_COMPLETED("first_login_completed"),
        BROADCAST_HISTORY("broadcast_history"),
        SUCCESS_BROADCAST_COUNT("success_broadcast_count"),
        IS_LOGIN_SUCCEED("is_login_succeed");
        
        public final String rawValue;

        private PrefKey(String rawValue) {
            this.rawValue = rawValue;
        }
    }

    @Override // app.capture.session.ScreenCaptureController
    public boolean isLoginSucceeded() {
        // Backed by IS_LOGIN_SUCCEED and false until setLoginSucceeded writes it.
        return this.sharedPreferences.getBoolean(PrefKey.IS_LOGIN_SUCCEED.rawValue, false);
    }

    /**
     * Because of apply(), the next isLoginSucceeded call sees the new value at once, even before
     * the disk write finishes.
     */
    @Override // app.capture.session.ScreenCaptureController
    public void setLoginSucceeded(boolean loginSucceeded) {
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putBoolean(PrefKey.IS_LOGIN_SUCCEED.rawValue, loginSucceeded);
        edit.apply();
    }

    @Override // app.capture.session.ScreenCaptureController
    public boolean isFirstLoginCompleted() {
        // Backed by FIRST_LOGIN_COMPLETED and false until setFirstLoginCompleted writes it.
        return this.sharedPreferences.getBoolean(PrefKey.FIRST_LOGIN_COMPLETED.rawValue, false);
    }

    @Override // app.capture.session.ScreenCaptureController
    public void setFirstLoginCompleted(boolean firstLoginCompleted) {
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putBoolean(PrefKey.FIRST_LOGIN_COMPLETED.rawValue, firstLoginCompleted);
        edit.apply();
    }

    @Override // app.capture.session.ScreenCaptureController
    public Pair<BroadcastInfo, BroadcastSetting> getStartedBroadcastInfo() {
        // Returns null when no broadcast has been stored or after removeStartedBroadcastInfo() removed it.
        String storedJson = this.sharedPreferences.getString(PrefKey.STARTED_BROADCAST_INFO.rawValue, null);
        if (storedJson == null) {
            return null;
        }
        // If the stored string is not valid JSON for this schema, decodeFromString throws and the
        // exception reaches the caller.
        SharedPreferencesSerializableData data = (SharedPreferencesSerializableData) SharedPreferencesSerializableData.json
                .decodeFromString(SharedPreferencesSerializableData.Companion.serializer(), storedJson);
        // Fields that were null when stored come back as "" or -1, not null, because setStartedBroadcastInfo()
        // replaces them before writing.
        BroadcastInfo info = new BroadcastInfo(data.liveId);
        AvatarSetting avatarSetting = new AvatarSetting(data.avatarCacheVersion, data.avatarPath, data.avatarExt);
        Map<Integer, UserDefaultsGiftSetting> storedGifts = data.giftSetting;
        // mapCapacity sizes the map so every stored entry fits without rehashing, and
        // LinkedHashMap keeps the stored key order.
        Map<Integer, GiftSetting> gifts = new LinkedHashMap<>(MapsKt.mapCapacity(storedGifts.size()));
        for (Map.Entry<Integer, UserDefaultsGiftSetting> entry : storedGifts.entrySet()) {
            UserDefaultsGiftSetting value = entry.getValue();
            // Keys are copied unchanged. Each gift is rebuilt from its stored giftId, giftName and
            // giftImageUrl, the reverse of the mapping in setStartedBroadcastInfo.
            gifts.put(entry.getKey(), new GiftSetting(value.giftId, value.giftName, value.giftImageUrl));
        }
        GiftSettings giftSettings = new GiftSettings(gifts);
        // The setting is rebuilt even when only placeholders were stored. A record written with a
        // null setting therefore reads back as a non-null BroadcastSetting with "" strings, -1
        // numbers and an empty gift map.
        BroadcastSetting setting = new BroadcastSetting(data.rtmpUrl, data.rtmpKey, data.bcSvrHost, data.bcSvrKey, data.bcSvrPort,
                data.roomName, data.roomId, avatarSetting, giftSettings);
        return new Pair<>(info, setting);
    }

    /**
     * Returns "" when no title is stored or after removeTitle.
     */
    @Override // app.capture.session.ScreenCaptureController
    public String getTitle() {
        String telopText = this.sharedPreferences.getString(PrefKey.TELOP_TEXT.rawValue, "");
        if (telopText != null) {
            return telopText;
        }
        throw new NullPointerException();
    }

    /**
     * Putting a null string removes the key, and getTitle then returns "" again.
     */
    @Override // app.capture.session.ScreenCaptureController
    public void setTitle(String telopText) {
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putString(PrefKey.TELOP_TEXT.rawValue, telopText);
        edit.apply();
    }

    /**
     * After this call, getStartedBroadcastInfo returns null until setStartedBroadcastInfo stores a
     * new record.
     */
    @Override // app.capture.session.ScreenCaptureController
    public void removeStartedBroadcastInfo() {
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.remove(PrefKey.STARTED_BROADCAST_INFO.rawValue);
        edit.apply();
    }

    @Override // app.capture.session.ScreenCaptureController
    public void removeTitle() {
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.remove(PrefKey.TELOP_TEXT.rawValue);
        edit.apply();
    }

    @Override // app.capture.session.ScreenCaptureController
    public void setStartedBroadcastInfo(BroadcastInfo info, BroadcastSetting setting) {
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        String key = PrefKey.STARTED_BROADCAST_INFO.rawValue;
        StringFormat format = SharedPreferencesSerializableData.json;
        String liveId;
        // Every missing string is stored as "" and every missing int as -1, so the serialized
        // record always has all fields. For example, a setting without an avatar is stored with
        // avatarCacheVersion -1, avatarPath "" and avatarExt "".
        if (info == null || (liveId = info.liveId) == null) {
            liveId = "";
        }
        String bcSvrKey;
        if (setting == null || (bcSvrKey = setting.bcSvrKey) == null) {
            bcSvrKey = "";
        }
        String rtmpUrl;
        if (setting == null || (rtmpUrl = setting.rtmpUrl) == null) {
            rtmpUrl = "";
        }
        String rtmpKey;
        if (setting == null || (rtmpKey = setting.rtmpKey) == null) {
            rtmpKey = "";
        }
        String bcSvrHost;
        if (setting == null || (bcSvrHost = setting.bcSvrHost) == null) {
            bcSvrHost = "";
        }
        // Stays -1 unless both the setting and its avatarSetting are non-null.
        int avatarCacheVersion = -1;
        // An int cannot be null, so -1 marks only a missing setting. On read, a real port or room
        // id of -1 looks the same as that case.
        int bcSvrPort = setting != null ? setting.bcSvrPort : -1;
        String roomName;
        if (setting == null || (roomName = setting.roomName) == null) {
            roomName = "";
        }
        int roomId = setting != null ? setting.roomId : -1;
        if (setting != null) {
            AvatarSetting avatar = setting.avatarSetting;
            if (avatar != null) {
                avatarCacheVersion = avatar.cacheVersion;
            }
        }
        AvatarSetting pathAvatar;
        String avatarPath;
        // Each avatar field is checked on its own. An avatar with a path but a null ext is stored
        // with its path and with ext "".
        if (setting == null || (pathAvatar = setting.avatarSetting) == null || (avatarPath = pathAvatar.path) == null) {
            avatarPath = "";
        }
        AvatarSetting extAvatar;
        String avatarExt;
        if (setting == null || (extAvatar = setting.avatarSetting) == null || (avatarExt = extAvatar.ext) == null) {
            avatarExt = "";
        }
        GiftSettings giftSettings;
        Map<Integer, GiftSetting> gifts;
        Map storedGifts;
        // A missing setting, gift settings or items map is stored as an empty map. Reading back
        // then gives a GiftSettings whose items map is empty, not null.
        if (setting != null && (giftSettings = setting.giftSettings) != null && (gifts = giftSettings.items) != null) {
            Map<Integer, UserDefaultsGiftSetting> converted = new LinkedHashMap<>(MapsKt.mapCapacity(gifts.size()));
            for (Map.Entry<Integer, GiftSetting> entry : gifts.entrySet()) {
                GiftSetting value = entry.getValue();
                // Field names change here, from id, name and imageUrl to giftId, giftName and
                // giftImageUrl; getStartedBroadcastInfo maps them back.
                converted.put(entry.getKey(), new UserDefaultsGiftSetting(value.id, value.name, value.imageUrl));
            }
            storedGifts = converted;
        } else {
            storedGifts = MapsKt.emptyMap();
        }
        SharedPreferencesSerializableData sharedPreferencesSerializableData = new SharedPreferencesSerializableData(liveId, bcSvrKey,
                rtmpUrl, rtmpKey, bcSvrHost, bcSvrPort, roomName, roomId, avatarCacheVersion, avatarPath, avatarExt, storedGifts);
        // The same SharedPreferencesSerializableData.json configuration must be used here and in
        // getStartedBroadcastInfo, or stored records may not read back.
        edit.putString(key, format.encodeToString(SharedPreferencesSerializableData.Companion.serializer(), sharedPreferencesSerializableData));
        // The whole record replaces any previous one under the same key, with no merging of older
        // values.
        edit.apply();
    }

    @Override // app.capture.session.ScreenCaptureController
    public void resetSuccessBroadcastCount() {
        // Resets the counter that incrementSuccessBroadcastCount() increments and getSuccessBroadcastCount() reads.
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putInt(PrefKey.SUCCESS_BROADCAST_COUNT.rawValue, 0);
        edit.apply();
    }

    @Override // app.capture.session.ScreenCaptureController
    public int getSuccessBroadcastCount() {
        // A missing key reads as 0, the same value as after resetSuccessBroadcastCount.
        return this.sharedPreferences.getInt(PrefKey.SUCCESS_BROADCAST_COUNT.rawValue, 0);
    }

    @Override // app.capture.session.ScreenCaptureController
    public void incrementSuccessBroadcastCount() {
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        String key = PrefKey.SUCCESS_BROADCAST_COUNT.rawValue;
        // A missing key counts as 0, so the first increment stores 1, and a stored 4 becomes 5. No
        // upper bound is checked, so an increment from Integer.MAX_VALUE wraps to
        // Integer.MIN_VALUE.
        edit.putInt(key, this.sharedPreferences.getInt(key, 0) + 1);
        edit.apply();
    }

    @Override // app.capture.session.ScreenCaptureController
    public BroadcastSettingsInfo getBroadcastSettingsInfo() {
        // Each field falls back to its own default when unset: comments hidden, reading on, speed
        // 1.0, all three volumes 0.5 and free gifts hidden. A fresh install gets these values
        // without any write.
        boolean showComments = this.sharedPreferences.getBoolean(PrefKey.SHOW_COMMENTS.rawValue, false);
        boolean readComments = this.sharedPreferences.getBoolean(PrefKey.READ_COMMENTS.rawValue, true);
        float readingSpeedRate = this.sharedPreferences.getFloat(PrefKey.READING_SPEED_RATE.rawValue, 1.0f);
        float readingVolume = this.sharedPreferences.getFloat(PrefKey.READING_VOLUME.rawValue, 0.5f);
        boolean showFreeGifts = this.sharedPreferences.getBoolean(PrefKey.SHOW_FREE_GIFTS.rawValue, false);
        float microphoneVolume = this.sharedPreferences.getFloat(PrefKey.BROADCASTING_MICROPHONE_VOLUME.rawValue, 0.5f);
        return new BroadcastSettingsInfo(showComments, readComments, readingSpeedRate, readingVolume, showFreeGifts, microphoneVolume, this.sharedPreferences.getFloat(PrefKey.BROADCASTING_APP_VOLUME.rawValue, 0.5f));
    }

    @Override // app.capture.session.ScreenCaptureController
    public void setBroadcastSettingsInfo(BroadcastSettingsInfo info) {
        // All seven values go through one editor and are applied together. A later
        // getBroadcastSettingsInfo therefore sees either all of an update made here or none of it.
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putBoolean(PrefKey.SHOW_COMMENTS.rawValue, info.showComments);
        edit.putBoolean(PrefKey.READ_COMMENTS.rawValue, info.readComments);
        edit.putFloat(PrefKey.READING_SPEED_RATE.rawValue, info.readingSpeedRate);
        edit.putFloat(PrefKey.READING_VOLUME.rawValue, info.readingVolume);
        edit.putBoolean(PrefKey.SHOW_FREE_GIFTS.rawValue, info.showFreeGifts);
        edit.putFloat(PrefKey.BROADCASTING_MICROPHONE_VOLUME.rawValue, info.broadcastingMicrophoneVolume);
        edit.putFloat(PrefKey.BROADCASTING_APP_VOLUME.rawValue, info.broadcastingAppVolume);
        edit.apply();
    }

    @Override // app.capture.session.ScreenCaptureController
    public BroadcastHistory getBroadcastHistory() {
        // Returns null until setBroadcastHistory has stored a history.
        String storedJson = this.sharedPreferences.getString(PrefKey.BROADCAST_HISTORY.rawValue, null);
        if (storedJson == null) {
            return null;
        }
        // The Json.Default configuration must match the one setBroadcastHistory writes with.
        UserDefaultsBroadcastHistory userDefaultsBroadcastHistory = (UserDefaultsBroadcastHistory) Json.Default
                .decodeFromString(UserDefaultsBroadcastHistory.Companion.serializer(), storedJson);
        return new BroadcastHistory(userDefaultsBroadcastHistory.startTimes, userDefaultsBroadcastHistory.lastClosedTime);
    }

    @Override // app.capture.session.ScreenCaptureController
    public void setBroadcastHistory(BroadcastHistory history) {
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        // history is dereferenced here, so a null argument throws before anything is written.
        // lastQuestionClosedTime is stored in the field that getBroadcastHistory reads back as
        // lastClosedTime.
        UserDefaultsBroadcastHistory storedHistory = new UserDefaultsBroadcastHistory(history.startTimes, history.lastQuestionClosedTime);
        String key = PrefKey.BROADCAST_HISTORY.rawValue;
        StringFormat format = Json.Default;
        edit.putString(key, format.encodeToString(UserDefaultsBroadcastHistory.Companion.serializer(), storedHistory));
        // Replaces any previously stored history as a whole. getBroadcastHistory stops returning
        // null from this point on.
        edit.apply();
    }
}
