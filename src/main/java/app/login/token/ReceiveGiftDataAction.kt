/*
 * Fetches a gift's image through the view model's thumbnail downloader, straight from the gift
 * setting's image URL.
 */
package app.login.token

import app.broadcast.model.GiftSetting

// ギフトの画像をダウンロードする
class ReceiveGiftDataAction(private val viewModel: OverlayLogViewModel, private val giftData: GiftSetting) {
    suspend operator fun invoke() = viewModel.imageDownloader.fetchThumbnail(giftData.imageUrl)
}
