package com.braterio.showroomg

import app.auth.usecase.BcSvrUseCase
import app.auth.usecase.BroadcastUseCase
import app.auth.usecase.PublishController
import app.auth.usecase.PublishState
import app.auth.usecase.StreamConfigHolder
import app.auth.usecase.TelopUseCase
import app.auth.usecase.ToggleState
import app.auth.usecase.UserInfoManager
import app.auth.usecase.UserReportUseCase
import app.broadcast.callback.BroadcastTimerEventPolling
import app.databinding.AppDependencies
import app.network.fetch.RemoteFetcher
import stream.api.ApiService

/**
 * The parts the Application builds once per process. The AppDependencies getters, which view-model
 * factories and the overlay's view models call, answer from them.
 */
interface AppContainer : AppDependencies {
    val apiClient: ApiService
    val imageDownloader: RemoteFetcher
    val broadcastUseCase: BroadcastUseCase
    val bcSvrUseCase: BcSvrUseCase
    val publishController: PublishController
    val streamConfigHolder: StreamConfigHolder
    val userConfigHolder: UserInfoManager
    val userInfoManager: UserInfoManager
    val userReportUseCase: UserReportUseCase
    val commentReaderUseCase: StreamConfigHolder
    val publishState: PublishState
    val broadcastCoordinator: BroadcastTimerEventPolling
    val toggleState: ToggleState
    val telopUseCase: TelopUseCase

    override fun getApiService() = publishController
    override fun getMediaPlayer() = imageDownloader
    override fun getChatSocket() = toggleState
    override fun getUserRepository() = publishState
    override fun getLocalCache() = bcSvrUseCase
    override fun getNotificationHelper() = userReportUseCase
    override fun getAnalyticsTracker() = broadcastUseCase
    override fun getRoomRepository() = telopUseCase
    override fun getExperimentConfig() = broadcastCoordinator
    override fun getPaymentClient() = apiClient
    override fun getGiftRepository() = commentReaderUseCase
    override fun getCommentRepository() = userInfoManager
}
