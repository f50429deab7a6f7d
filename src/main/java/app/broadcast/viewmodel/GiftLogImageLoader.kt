/*
 * Fetches a gift row's avatar and gift image bytes on the IO dispatcher, then decodes each
 * non-null one into the icon or badge view in the caller's context.
 */
package app.broadcast.viewmodel

import android.graphics.BitmapFactory
import app.broadcast.binding.GiftRowBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GiftLogImageLoader(
    private val item: ListItem.AvatarGiftItem,
    private val target: GiftRowBinding
) {
    suspend fun load() {
        val data = withContext(Dispatchers.IO) {
            // Starts the download once and keeps it on the item, so rebinding reuses it.
            if (item.avatarImage == null) {
                item.avatarImage = item.avatarImageDownload.invoke()
            }
            item.avatarImage!!.await()
        }
        // Awaited only after the avatar finishes.
        val giftData = withContext(Dispatchers.IO) {
            item.getGiftImage().await()
        }
        data?.let {
            val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
            target.iconImage.setImageBitmap(bitmap)
        }
        giftData?.let {
            val bitmap = BitmapFactory.decodeByteArray(giftData, 0, giftData.size)
            target.badgeImage.setImageBitmap(bitmap)
        }
    }
}
