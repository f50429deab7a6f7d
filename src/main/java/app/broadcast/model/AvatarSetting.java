/*
 * Keeps the three values needed to build avatar image URLs and turns an avatar ID into a versioned
 * URL; equality and hashing cover all three fields.
 */
package app.broadcast.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * アバター設定
 *
 * @property cacheVersion 更新バージョン。キャッシュクリアに使用する
 * @property path アバター画像のURLパス部分
 * @property ext アバター画像の拡張子
 */
public final class AvatarSetting {

    public final int cacheVersion;
    public final String path;
    public final String ext;

    public AvatarSetting(int cacheVersion, String path, String ext) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        Intrinsics.checkParameterIsNotNull(ext, "ext");

        this.cacheVersion = cacheVersion;
        this.path = path;
        this.ext = ext;
    }

    /**
     * アバターの画像URL生成
     *
     * @param avatarId アバターID
     * @return 画像URL。キャッシュバージョンが含まれる
     */
    public final String buildUrl(int avatarId) {
        // Nothing is inserted between the parts, so path must end where the ID begins: path
        // "/av/", avatarId 12, ext "png" and cacheVersion 3 give "/av/12.png?v=3". Raising
        // cacheVersion changes the query and so the whole URL.
        return path + avatarId + '.' + ext + "?v=" + cacheVersion;
    }

    @SuppressWarnings({"java:S1067", "DesignForExtension", "RedundantSuppression"})
    @Override
    public boolean equals(Object other) {
        return this == other
                || (other instanceof AvatarSetting
                && ((AvatarSetting) other).cacheVersion == cacheVersion
                && Intrinsics.areEqual(((AvatarSetting) other).path, path)
                && Intrinsics.areEqual(((AvatarSetting) other).ext, ext));
    }

    @Override
    public int hashCode() {
        // Hashes the three fields that equals compares, in declaration order, so equal settings
        // always hash alike.
        int result = Integer.hashCode(cacheVersion);
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (ext != null ? ext.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AvatarSetting(cacheVersion="
                + cacheVersion + ", "
                + "path=" + path + ", "
                + "ext=" + ext + ')';
    }
}
