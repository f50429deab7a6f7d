/*
 * Models the rows of the broadcast log list as a closed set of three kinds: a comment with an
 * avatar image, a gift with avatar and gift images, and a single system-log line. Images are held
 * as Kotlin Deferred byte arrays made by factory functions passed in at construction. The gift row
 * starts its gift download on first request and keeps the result.
 */
package app.broadcast.viewmodel;

import app.broadcast.model.CommentItem;
import app.broadcast.model.GiftItem;
import app.broadcast.model.SystemLogItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.Deferred;

public abstract sealed class ListItem permits ListItem.AvatarItem, ListItem.AvatarGiftItem, ListItem.SingleItem {
    /**
     * Each subclass calls this marker constructor with null, and it does the same as the
     * no-argument one.
     */
    public ListItem(DefaultConstructorMarker marker) {}

    public ListItem() {}

    public static final class AvatarItem extends ListItem {
        public final CommentItem item;
        public final Function0<Deferred<byte[]>> avatarImageDownload;
        /**
         * The constructor leaves this null, and unlike the gift image there is no accessor here
         * that calls avatarImageDownload to fill it.
         */
        public Deferred<byte[]> avatarImage;

        public AvatarItem(final CommentItem item,
                          final Function0<? extends Deferred<byte[]>> avatarImageDownloadMethod) {
            super(null);
            this.item = item;
            this.avatarImageDownload = (Function0<Deferred<byte[]>>) avatarImageDownloadMethod;
        }
    }

    /**
     * ギフト画像のダウンロードは必要になるまで遅延する。
     */
    public static final class AvatarGiftItem extends ListItem {
        public final GiftItem item;
        public final Function0<Deferred<byte[]>> avatarImageDownload;
        public final Function0<Deferred<byte[]>> giftImageDownload;
        public Deferred<byte[]> avatarImage;
        public Deferred<byte[]> giftImage;

        public AvatarGiftItem(final GiftItem item,
                       final Function0<? extends Deferred<byte[]>> avatarImageDownloadMethod,
                       final Function0<? extends Deferred<byte[]>> giftImageDownloadMethod) {
            super(null);
            this.item = item;
            this.avatarImageDownload = (Function0<Deferred<byte[]>>) avatarImageDownloadMethod;
            this.giftImageDownload = (Function0<Deferred<byte[]>>) giftImageDownloadMethod;
        }

        /**
         * The first call invokes the factory and stores its Deferred, and later calls return that
         * same object. If giftImage was assigned directly beforehand, the factory is never called.
         */
        public final Deferred<byte[]> getGiftImage() {
            if (giftImage == null) {
                giftImage = giftImageDownload.invoke();
            }
            return giftImage;
        }
    }

    public static final class SingleItem extends ListItem {
        public final SystemLogItem item;

        public SingleItem(SystemLogItem item) {
            super(null);
            this.item = item;
        }
    }
}
