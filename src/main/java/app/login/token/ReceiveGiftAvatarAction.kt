/*
 * Fetches a gift sender's avatar through the view model's downloader, at the URL the avatar
 * setting builds from the gift's avatar id.
 */
package app.login.token

import app.broadcast.model.AvatarSetting
import app.broadcast.model.GiftItem

// ギフトの贈り主のアバター画像をダウンロードする
class ReceiveGiftAvatarAction(private val viewModel: OverlayLogViewModel, private val avatarSetting: AvatarSetting, private val gift: GiftItem) {
    suspend operator fun invoke() = viewModel.imageDownloader.fetchAvatar(avatarSetting.buildUrl(gift.avatarId))
}
