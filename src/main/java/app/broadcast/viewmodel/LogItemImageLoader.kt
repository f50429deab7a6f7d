/*
 * Fetches an avatar item's image bytes on the IO dispatcher and decodes them into the row's icon
 * view in the caller's context.
 */
package app.broadcast.viewmodel

import android.graphics.BitmapFactory
import app.broadcast.binding.ImageTextBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LogItemImageLoader(
    private val item: ListItem.AvatarItem,
    private val target: ImageTextBinding
) {
    suspend fun load() {
        val data = withContext(Dispatchers.IO) {
            // The download starts only when the item holds none yet; later binds await the same
            // result.
            if (item.avatarImage == null) {
                item.avatarImage = item.avatarImageDownload.invoke()
            }
            item.avatarImage!!.await()
        }
        data?.let {
            val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
            target.iconView.setImageBitmap(bitmap)
        }
    }
}
