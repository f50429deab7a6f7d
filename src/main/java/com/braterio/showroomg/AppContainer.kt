/*
 * Declares every shared service the application exposes and maps the AppDependencies getters onto
 * them. Implementations supply only the properties, while the getters are fixed here as default
 * bodies. Several getters return a property under another name: getSecureScreenUseCase gives
 * publishState, getBroadcastWorkflowUseCase gives toggleState, and getCommentReader gives
 * commentReaderUseCase, a StreamConfigHolder.
 */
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
    /**
     * userConfigHolder and userInfoManager share the UserInfoManager type, and only
     * userInfoManager backs a getter here, getRepositoryUseCase. Likewise, of the two
     * StreamConfigHolder properties, only commentReaderUseCase backs a getter.
     */
    val userConfigHolder: UserInfoManager
    val userInfoManager: UserInfoManager
    val userReportUseCase: UserReportUseCase
    val commentReaderUseCase: StreamConfigHolder
    val publishState: PublishState
    val broadcastCoordinator: BroadcastTimerEventPolling
    val toggleState: ToggleState
    val telopUseCase: TelopUseCase

    /**
     * With no return type written, each override returns its property's type; Kotlin accepts this
     * only if that type is a subtype of the AppDependencies return type.
     */
    override fun getBroadcastUploaderUseCase() = publishController
    override fun getImageFetcher() = imageDownloader
    override fun getBroadcastWorkflowUseCase() = toggleState
    override fun getSecureScreenUseCase() = publishState
    override fun getCommentSocketUseCase() = bcSvrUseCase
    override fun getReportUseCase() = userReportUseCase
    override fun getLiveBroadcastUseCase() = broadcastUseCase
    override fun getTelopsUseCase() = telopUseCase
    override fun getBroadcastTimer() = broadcastCoordinator
    override fun getShowroomApi() = apiClient
    override fun getCommentReader() = commentReaderUseCase
    override fun getRepositoryUseCase() = userInfoManager
}
