/*
 * Runs the broadcaster's floating overlay as a foreground service. onCreate posts its
 * notification, builds the two view models from the application's AppDependencies, inflates the
 * panel, bubble and probe windows into OverlayMainView, and wires every LiveData to small handler
 * objects that take this service or a controller. Those handlers and OverlayBroadcastReceiver
 * reach back into the service through its public controllers and @JvmField flags, which are the
 * state they share. Closing goes through requestStop, which either stops the service at once or,
 * while live, waits for the stop dialog's answer broadcast. onDestroy undoes onCreate's
 * registrations and windows and releases the publisher.
 */
package com.braterio.showroomg.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.os.Build
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.broadcast.binding.BroadcastPanelBinding
import app.broadcast.binding.CoordinatorContainerBinding
import app.broadcast.binding.ImageBaseBinding
import app.broadcast.binding.RootContentBinding
import app.databinding.AppDependencies
import app.login.token.OverlayBroadcastViewModel
import app.login.token.OverlayLogViewModel
import app.network.BackgroundListener
import app.overlay.*
import app.support.AppForegroundChecker
import app.support.EventObserver
import com.braterio.showroomg.R
import com.braterio.showroomg.ShowroomgApplication
import com.braterio.showroomg.activity.StopBroadcastDialogActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.StateObserver

/**
 * Foreground service that owns the floating overlay windows (bubble and panel, log card, snackbar
 * layer), the overlay view models, and the receiver for the overlay's intents.
 */
class OverlayService : LifecycleService(), BackgroundListener {
    /**
     * Each helper sends a broadcast whose action must match, letter for letter, one built into the
     * filter in onCreate from the com.braterio.showroomg.intent. prefix. The receiver is
     * registered only between onCreate and onDestroy, so a message sent while the service is not
     * running is dropped.
     */
    companion object {
        /**
         * The text travels as the SNACK_BAR_MESSAGE extra, so the receiving side must read that
         * same key.
         */
        fun sendSnackbarMessage(context: Context, message: String) =
            context.sendBroadcast(Intent("com.braterio.showroomg.intent.show_snackbar_overlay").putExtra("SNACK_BAR_MESSAGE", message))

        fun sendIncrementDialogCount(context: Context) =
            context.sendBroadcast(Intent("com.braterio.showroomg.intent.increrment_dialog_activity_count"))

        fun sendDecrementDialogCount(context: Context) =
            context.sendBroadcast(Intent("com.braterio.showroomg.intent.decrerment_dialog_activity_count"))
    }

    /**
     * These are lateinit and set only in onCreate, so touching one before onCreate has run throws;
     * they are public so the handler objects given this service can reach them.
     */
    lateinit var overlayController: OverlayMainView
    lateinit var logController: OverlayLogView
    lateinit var decoratorController: OverlayViewHolder
    lateinit var viewModel: OverlayBroadcastViewModel
    private lateinit var logViewModel: OverlayLogViewModel
    private lateinit var dependencies: AppDependencies
    /**
     * The receiver is created with the service, but it only gets its overlayService and is
     * registered at the end of onCreate.
     */
    private val receiver = OverlayBroadcastReceiver()
    /**
     * This is the running audience-count poll, if any; it is replaced each time onAirLive changes.
     */
    private var audienceJob: Job? = null

    /** A close was asked while live; cleared by the stop-confirm result. */
    @JvmField var stopRequested = false
    /** Number of dialog activities now open. */
    @JvmField var dialogActivityCount = 0
    /** Broadcast settings are being opened; settingsTimeoutJob is its timeout. */
    @JvmField var settingsRequested = false
    @JvmField var settingsTimeoutJob: Job? = null
    /** A share is in progress; shareWaitJob waits for the chooser. */
    @JvmField var sharing = false
    @JvmField var shareWaitJob: Job? = null

    override fun onCreate() {
        super.onCreate()
        // The overlay's Material views need the app theme; a service has none of its own.
        setTheme(R.style.AppTheme)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
            NotificationChannel("overlay", getString(R.string.overlay_notification_channel), NotificationManager.IMPORTANCE_LOW))
        // A service started through startForegroundService must call startForeground soon after,
        // so this comes before any window or view model work.
        startForeground(1, NotificationCompat.Builder(this, "overlay").setSmallIcon(R.drawable.ic_overlay_start)
            .setContentTitle(getString(R.string.overlay_notification_title)).build())

        // The application object has to implement AppDependencies, or this cast throws.
        dependencies = application as AppDependencies
        viewModel = OverlayBroadcastViewModel(dependencies)
        logViewModel = OverlayLogViewModel(dependencies)
        // Both view models and the reasonListener link are set up before the socket listener is
        // added below, so nothing arrives at a half-wired logViewModel.
        logViewModel.reasonListener = viewModel
        // Fills gift_read_aloud with the gift's account, its giftCount and the name the resolver
        // is given.
        logViewModel.tokenResolver = app.login.token.TokenResolver { gift, name -> getString(R.string.gift_read_aloud, gift.account, gift.giftCount, name) }
        dependencies.commentSocketUseCase.addListener(logViewModel)
        dependencies.broadcastUploaderUseCase.rtmpPublisher.attachService(this, viewModel)
        (application as ShowroomgApplication).pendingActions.backgroundListener = this

        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val inflater = LayoutInflater.from(this)
        val main = OverlayMainView(this)
        main.windowManager = windowManager
        main.viewModel = viewModel
        main.lifecycleOwner = this
        main.screenSize = Point(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        // The menu positioner gets the same WindowManager, which lets onDestroy remove its menu
        // view through main's window manager.
        main.disposer = MenuPositioner(this).apply { this.windowManager = windowManager }
        val panel = DataBindingUtil.inflate<BroadcastPanelBinding>(inflater, R.layout.overlay_broadcast_frag, null, false)
        panel.setViewModel(viewModel)
        main.binding = panel
        main.headView = panel.root
        // The panel and bubble windows share size, type, pixel format and top-end gravity; only
        // their flag values differ, 24 here and 520 for the bubble.
        main.attachParams = WindowManager.LayoutParams(-2, -2, 0, 0, 2038, 24, -3).apply { gravity = Gravity.TOP or Gravity.END }
        val expander = DataBindingUtil.inflate<ImageBaseBinding>(inflater, R.layout.overlay_broadcast_expander_frag, null, false)
        main.expanderBinding = expander
        // The bubble takes a tap to toggle the panel, a long press to dispose, and raw touches for
        // moving it.
        main.dragView = expander.root.apply {
            setOnClickListener(PanelToggleClickListener(main))
            setOnLongClickListener(DisposeLongClickListener(main))
            setOnTouchListener(OverlayTouchListener(main))
        }
        main.dragParams = WindowManager.LayoutParams(-2, -2, 0, 0, 2038, 520, -3).apply { gravity = Gravity.TOP or Gravity.END }
        val probe = DataBindingUtil.inflate<RootContentBinding>(inflater, R.layout.overlay_broadcast_dummy_fullscreen, null, false)
        main.probeBinding = probe
        // The probe's global layout listener reports to main on every layout pass of that window.
        main.probeView = probe.root.apply { viewTreeObserver.addOnGlobalLayoutListener(OverlayLayoutListener(main)) }
        // Starts hidden so that showing adds the three windows.
        main.isHidden = true
        main.setHidden(false, null)
        main.foldUi(true)
        main.setCommentIcon(dependencies.repositoryUseCase.userInfo.showComments)
        overlayController = main

        // The log card and the decorator use the same WindowManager. The decorator follows the
        // same hidden-then-show step as main, so setHidden(false) adds its window.
        logController = OverlayLogView(this)
        logController.blurController.windowManager = windowManager
        logController.blurController.viewModel = logViewModel
        decoratorController = OverlayViewHolder().apply {
            this.windowManager = windowManager
            panelBinding = DataBindingUtil.inflate<CoordinatorContainerBinding>(inflater, R.layout.overlay_decorator_frag, null, false)
            view = panelBinding.root
            hidden = true
            setHidden(false)
        }

        // onAirLive has two observers: this one updates the panel, and the next drives the
        // audience poll.
        viewModel.onAirLive.observe(this, BroadcastStateObserver<Boolean>(main, panel))
        // Cancelling first keeps at most one poll running. The sequence true, true, false starts
        // two polls, cancels both and leaves none. Any poll still running also ends with
        // lifecycleScope when the service is destroyed.
        viewModel.onAirLive.observe(this) { live ->
            audienceJob?.cancel()
            audienceJob = if (live) lifecycleScope.launch { viewModel.pollAudienceCount() } else null
        }
        viewModel.audienceCountLive.observe(this, AudienceCountObserver<Int>(main))
        // The index passed to StateObserver is the only thing telling main which value it got: 0
        // for microphone muted, 1 for showComments, 2 for upload enabled.
        viewModel.microphoneMutedLive.observe(this, StateObserver<Boolean>(0, main))
        dependencies.repositoryUseCase.showComments.observe(this, StateObserver<Boolean>(1, main))
        viewModel.isUploadEnabledLive.observe(this, StateObserver<Boolean>(2, main))
        viewModel.commentToggleEvent.observe(this, handler(CommentToggleToast(this)))
        viewModel.startErrorMessageLive.observe(this, handler(ShowStartFailDialog(this)))
        viewModel.stopReasonLive.observe(this, handler(ShowDisconnectDialog(this)))
        viewModel.questionShowEventLive.observe(this, handler(GameTitleQuestionLauncher(this)))
        viewModel.reviewEventLive.observe(this, handler(InAppReviewLauncher(this)))
        viewModel.broadcastEndedEventLive.observe(this, handler(AlreadyStreamingLauncher(this)))
        // shareDataLive is the one event stream given to EventObserver directly rather than
        // through the cast in handler.
        viewModel.shareDataLive.observe(this, EventObserver(ShareOverlayResultHandler(this)))
        viewModel.stopConfirmEvent.observe(this, handler(OverlayServiceCloseAction(this)))
        viewModel.settingsButtonEvent.observe(this, handler(BroadcastSettingsOpener(this)))
        viewModel.startEvent.observe(this, handler(StartBroadcastAction(main)))
        logViewModel.comments.observe(this, handler(CommentLogHandler(logController)))
        logViewModel.gifts.observe(this, handler(GiftLogHandler(logController)))
        logViewModel.systemLogs.observe(this, handler(SystemLogHandler(logController)))
        logViewModel.badUsers.observe(this, handler(BadUserHandler(logController)))
        logViewModel.badUserResults.observe(this, handler(BadUserResultHandler(logController)))
        // showComments is observed twice: StateObserver above updates main, and this observer lets
        // the log card react too.
        dependencies.repositoryUseCase.showComments.observe(this, DismissObserver<Boolean>(logController))

        // The receiver needs the service before registration, because a matching intent can arrive
        // as soon as it is registered.
        receiver.overlayService = this
        val filter = IntentFilter().apply {
            listOf("end_overlay", "try_close_overlay", "stop_broadcast", "show_snackbar_overlay", "stop_broadcast_confirm_result",
                "recover_hidden_overlay_ui", "increrment_dialog_activity_count", "decrerment_dialog_activity_count")
                .forEach { addAction("com.braterio.showroomg.intent.$it") }
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        }
        // From API 33 the receiver is registered as not exported, so other apps cannot send to it;
        // earlier releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED) else registerReceiver(receiver, filter)
    }

    override fun onDestroy() {
        // Unregistering first means no overlay intent is handled while the windows below are being
        // removed.
        unregisterReceiver(receiver)
        // A broadcast still live is stopped with explicit false while the view model and publisher
        // still exist.
        stopBroadcastIfLive(false)
        dependencies.commentSocketUseCase.removeListener(logViewModel)
        (application as ShowroomgApplication).pendingActions.backgroundListener = null
        // Hiding takes down main's windows. The menu view, when present, sits in a window of its
        // own and is removed separately.
        overlayController.setHidden(true, null)
        overlayController.disposer.menuView?.let { overlayController.windowManager.removeView(it) }
        logController.blurController.dismiss()
        logController.setDetached(true)
        decoratorController.setHidden(true)
        dependencies.broadcastUploaderUseCase.rtmpPublisher.release()
        super.onDestroy()
    }

    /** Wraps a Java event handler (a raw Function1) for an Event LiveData. */
    @Suppress("UNCHECKED_CAST")
    private fun handler(action: Function1<*, *>) = EventObserver(action as (Any?) -> Unit)

    /**
     * Closes the overlay, after asking to stop the broadcast when one is live.
     */
    fun requestStop(fromDispose: Boolean) {
        // A null onAirLive counts as not live, so the service stops at once; stopSelf then leads
        // to onDestroy.
        if (viewModel.onAirLive.value == true) {
            // This is set before the dialog opens so the confirm result can tell that the close
            // came from here.
            stopRequested = true
            startStopDialog()
        } else {
            stopSelf()
        }
    }

    /**
     * Shows the stop confirmation; its answer comes back as stop_broadcast_confirm_result.
     */
    fun startStopDialog() {
        // The buttons show loading until the dialog answers.
        overlayController.broadcastLoading = true
        overlayController.updateButtonIcons()
        // Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK. When the app is not in
        // front, CLEAR_TASK is added and the dialog gets SHOULD_REMOVE_TASK_ON_FINISH as true.
        val foreground = AppForegroundChecker.Companion.isForeground()
        startActivity(Intent(applicationContext, StopBroadcastDialogActivity::class.java)
            .addFlags(if (foreground) Intent.FLAG_ACTIVITY_NEW_TASK else Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra("SHOULD_REMOVE_TASK_ON_FINISH", !foreground))
    }

    /**
     * Stops the live broadcast, if any; returns whether one was stopped.
     */
    fun stopBroadcastIfLive(explicit: Boolean): Boolean {
        // Returns false without touching the view model unless onAirLive is exactly true;
        // otherwise it returns the view model's own answer.
        if (viewModel.onAirLive.value != true) return false
        return viewModel.stopBroadcast(explicit)
    }

    /** The app came to the front or the settings request timed out: the settings button stops loading. */
    override fun onBackground() {
        settingsRequested = false
        // Cancelling the timeout keeps it from firing after the request has already ended.
        settingsTimeoutJob?.cancel()
        overlayController.setSettingsLoading(false)
    }
}
