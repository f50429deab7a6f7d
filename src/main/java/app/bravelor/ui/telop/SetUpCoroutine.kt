/*
 * Fetches the room's telops and posts the result's telop as a one-shot event on telopTextEvent; a
 * null result posts an event holding null.
 */
package app.bravelor.ui.telop

import app.support.Event

/**
 * ルームIDからテロップテキストを取得するコルーチン
 */
class SetUpCoroutine(private val viewModel: BroadcastSettingViewModel, private val roomId: Int) {

    suspend fun run() {
        // ルームIDからテロップテキストを取得
        val telopInfo = viewModel.telopUseCase.getTelops(roomId)

        // 取得したテロップテキストを通知
        viewModel.mutableTelopText.value = Event(telopInfo.result?.telop)

    }
}
