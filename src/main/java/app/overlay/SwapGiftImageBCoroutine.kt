/*
 * Same loading path as card A, but it fills and shows logCardBGiftImage once the gift bytes arrive
 * from the IO dispatcher.
 */
package app.overlay

import android.graphics.BitmapFactory
import android.view.View
import app.broadcast.binding.ChannelCardBinding
import app.broadcast.viewmodel.ListItem.AvatarGiftItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun swapGiftImageB(item: AvatarGiftItem, binding: ChannelCardBinding) {
    val byteArray = withContext(Dispatchers.IO) { item.getGiftImage().await() }
    // Runs after withContext returns to the caller's dispatcher; a null byte array leaves the B
    // image untouched.
    byteArray?.let {
        binding.logCardBGiftImage.visibility = View.VISIBLE
        binding.logCardBGiftImage.setImageBitmap(BitmapFactory.decodeByteArray(it, 0, it.size))
    }
}
