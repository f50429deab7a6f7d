/*
 * Sends the given text through the ViewModel's telopUseCase and posts the response's resource ID
 * as a one-shot event on telopResourceId.
 */
package app.bravelor.ui.telop

import app.support.Event

/**
 * テロップ送信処理を行うコルーチン
 */
class SendTelopCoroutine(
    private val viewModel: BroadcastSettingViewModel,
    private val telopText: String
) {


    suspend fun run() {
        val response = viewModel.telopUseCase.createTelop(telopText)

        // 送信結果のリソースIDを通知
        viewModel.mutableTelopResourceId.value = Event(response.resourceId)
    }

}
