package app.login.token

// コメントのアイコン画像をダウンロードする
class ReceiveCommentAvatarAction(private val handler: ReceiveCommentHandler) {
    /**
     * The comment's avatarId is resolved to a URL by avatarSetting before fetching.
     */
    suspend operator fun invoke() = handler.viewModel.imageDownloader.fetchAvatar(handler.avatarSetting.getAvatarUrl(handler.comment.avatarId))
}
