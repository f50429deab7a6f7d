package common.util

import java.security.MessageDigest

/**
 * Helpers shared by several screens and use cases.
 */
object CacheUtils {
    /**
     * The disk-cache file name of an image URL: the hex SHA-1 of the URL.
     */
    @JvmStatic
    fun toFileName(url: String): String =
        MessageDigest.getInstance("SHA-1").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * Shows a short message for a fragment; it stays up after the fragment closes.
     */
    @JvmStatic
    fun showMessage(fragment: androidx.fragment.app.Fragment, message: String) =
        android.widget.Toast.makeText(fragment.requireContext(), message, android.widget.Toast.LENGTH_SHORT).show()

    /**
     * Queues a short snackbar on the view, raised by yOffset pixels.
     */
    @JvmStatic
    @JvmOverloads
    fun showSnackbar(view: android.view.View, message: String, yOffset: Int = 0) =
        app.network.SnackbarUtils.addQueue(view, message, yOffset)

    /**
     * Whether a gift is a free one (gift type 2); settings may hide those.
     */
    @JvmStatic
    fun isFreeGift(gift: app.broadcast.model.GiftItem): Boolean = gift.giftType == 2

    /**
     * Hides the soft keyboard that was opened for the view.
     */
    @JvmStatic
    fun androidx.fragment.app.Fragment.hideKeyboard(targetView: android.view.View) {
        (requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .hideSoftInputFromWindow(targetView.windowToken, 0)
    }
}
