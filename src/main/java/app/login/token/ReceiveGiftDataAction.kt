package app.login.token

// ギフトの画像をダウンロードする
class ReceiveGiftDataAction(private val handler: ReceiveGiftDataHandler) {
    /**
     * Fetched as a thumbnail from the URL that giftData holds directly.
     */
    suspend operator fun invoke() = handler.viewModel.imageDownloader.fetchThumbnail(handler.giftData.thumbnailUrl)
}
