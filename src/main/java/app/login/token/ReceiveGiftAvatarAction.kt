package app.login.token

// ギフトの贈り主のアバター画像をダウンロードする
class ReceiveGiftAvatarAction(private val handler: ReceiveGiftHandler) {
    /**
     * The gift sender's avatarId is resolved to a URL by avatarSetting.
     */
    suspend operator fun invoke() = handler.viewModel.imageDownloader.fetchAvatar(handler.avatarSetting.getAvatarUrl(handler.gift.avatarId))
}
