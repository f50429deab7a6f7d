/*
 * Fetches a comment author's avatar through the view model's downloader, at the URL the avatar
 * setting builds from the comment's avatar id.
 */
package app.login.token

import app.broadcast.model.AvatarSetting
import app.broadcast.model.CommentItem

// コメントのアイコン画像をダウンロードする
class ReceiveCommentAvatarAction(private val viewModel: OverlayLogViewModel, private val avatarSetting: AvatarSetting, private val comment: CommentItem) {
    suspend operator fun invoke() = viewModel.imageDownloader.fetchAvatar(avatarSetting.buildUrl(comment.avatarId))
}
