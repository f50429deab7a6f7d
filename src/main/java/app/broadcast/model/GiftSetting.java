/*
 * Describes one gift by numeric ID, display name and image URL, as an immutable value compared and
 * hashed by all three fields.
 */
package app.broadcast.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * ギフト設定
 *
 * ID、名前、画像URLの配信用情報
 *
 * @property id ギフトID
 * @property name ギフト名
 * @property imageUrl ギフト画像URL
 */
public final class GiftSetting {

    public final int id;
    public final String name;
    public final String imageUrl;

    public GiftSetting(int id, String name, String imageUrl) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        // Name and image URL must be non-null; the ID is an int and is accepted as given.
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");

        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    @SuppressWarnings({"java:S1067", "DesignForExtension", "RedundantSuppression"})
    @Override
    public boolean equals(Object other) {
        // Equal only when ID, name and URL all match, so two entries with the same ID but
        // different names are different.
        return this == other
                || (other instanceof GiftSetting
                && ((GiftSetting) other).id == id
                && Intrinsics.areEqual(((GiftSetting) other).name, name)
                && Intrinsics.areEqual(((GiftSetting) other).imageUrl, imageUrl));
    }

    @Override
    public int hashCode() {
        // Seeds with the ID hash, then adds the name and the URL.
        int result = Integer.hashCode(id);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GiftSetting(id="
                + id + ", "
                + "name=" + name + ", "
                + "imageUrl=" + imageUrl + ')';
    }
}
