/*
 * Keeps the raw bytes of an image together with the URL it came from; both are required non-null.
 */
package app.image;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * 画像のバイトデータと、URLを保持する.
 *
 */
public final class DownloadedImage {
    public final String url;
    /**
     * The array is held as given; equals compares it by reference, while hashCode uses its content
     * through Arrays.hashCode.
     */
    public final byte[] bytes;

    public DownloadedImage(String url, byte[] bytes) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        this.url = url;
        this.bytes = bytes;
    }

    public String toString() {
        // Arrays.toString lists every byte, so the string grows with the size of the image.
        return "DownloadedImage(url=" + this.url + ", bytes=" + Arrays.toString(this.bytes) + ")";
    }

    public int hashCode() {
        String url = this.url;
        int result = url != null ? url.hashCode() : 0;
        byte[] bytes = this.bytes;
        return (result * 31) + (bytes != null ? Arrays.hashCode(bytes) : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadedImage)) {
            return false;
        }
        DownloadedImage downloadedImage = (DownloadedImage) other;
        return Intrinsics.areEqual(this.url, downloadedImage.url) && Intrinsics.areEqual(this.bytes, downloadedImage.bytes);
    }
}
