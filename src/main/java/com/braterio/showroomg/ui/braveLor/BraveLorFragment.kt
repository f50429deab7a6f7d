/*
 * Drives the broadcast prepare screen. The view model's events go to small lambda and observer
 * classes that take this fragment, while the use cases' status and busy LiveData feed back into
 * the view model. When the view is created, the workflow is marked busy and checkBroadcasting runs
 * in the view's lifecycle scope. onResume acts on start or prepare links and on a pending settings
 * request, only while this screen is the navigation destination. startOverlay hands over to
 * OverlayService, which must then go foreground itself.
 */
package com.braterio.showroomg.ui.braveLor

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.bravelor.main.util.getViewModelFactory
import app.bravelor.ui.telop.BroadcastSettingFragment
import app.bravelor.ui.telop.SettingsSheetCloser
import app.broadcast.binding.StartButtonsBinding
import app.broadcast.prepare.ui.BraveLorFragmentDirections
import app.broadcast.prepare.ui.BraveLorViewModel
import app.broadcast.prepare.ui.BroadcastButtonObserver
import app.broadcast.prepare.ui.BroadcastStateDialogLambda
import app.broadcast.prepare.ui.BroadcastStatusObserver
import app.broadcast.prepare.ui.DismissPrepareDialogListener
import app.broadcast.prepare.ui.NavigateToBroadcastingLambda
import app.broadcast.prepare.ui.NavigateToUserSettingsLambda
import app.broadcast.prepare.ui.StartOverlayLambda
import app.broadcast.prepare.ui.OpenActivitySettingsClickListener
import app.broadcast.prepare.ui.PrepareKeyListener
import app.broadcast.prepare.ui.PrepareLoadingObserver
import app.broadcast.prepare.ui.StopBroadcastResultLambda
import app.broadcast.prepare.ui.checkBroadcasting
import app.network.ForegroundState
import app.support.EventObserver
import com.braterio.showroomg.R
import com.braterio.showroomg.ShowroomgApplication
import com.braterio.showroomg.service.OverlayService
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch

/**
 * Broadcast prepare screen: checks for a broadcast left live on the server, then starts the
 * overlay from which the broadcast itself is started.
 */
class BraveLorFragment : Fragment() {
    companion object {
        /**
         * This is a static accessor so the Java lambda classes can reach the viewModels-backed
         * property.
         */
        @JvmStatic
        fun viewModelOf(fragment: BraveLorFragment): BraveLorViewModel = fragment.viewModel
    }

    /**
     * It is created on first access by the factory from getViewModelFactory and kept for the
     * fragment's lifetime.
     */
    val viewModel: BraveLorViewModel by viewModels { getViewModelFactory() }
    lateinit var viewDataBinding: StartButtonsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        viewDataBinding = DataBindingUtil.inflate<StartButtonsBinding>(inflater, R.layout.broadcast_prepare_frag, container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataBinding.setViewModel(viewModel)
        // The binding follows the view's lifecycle, so its LiveData bindings stop when the view is
        // destroyed, even though the fragment may live on.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner

        // Every observer uses the view's lifecycle owner, so a recreated view does not stack
        // observers on the old ones.
        val owner = viewLifecycleOwner
        viewModel.broadcastState.observe(owner, EventObserver<BraveLorViewModel.BroadcastState>(BroadcastStateDialogLambda(this)::invoke))
        viewModel.stopPrevious.observe(owner, EventObserver<Boolean>(StopBroadcastResultLambda(this)::invoke))
        viewModel.permissionEvent.observe(owner, EventObserver<Boolean>(StartOverlayLambda(this)::invoke))
        viewModel.userSettingsEvent.observe(owner, EventObserver<Unit>(NavigateToUserSettingsLambda(this)::invoke))
        viewModel.showBroadcastingEvent.observe(owner, EventObserver<Unit>(NavigateToBroadcastingLambda(this)::invoke))
        viewModel.loading.observe(owner, BroadcastButtonObserver<Boolean>(this))
        // These two use-case LiveData flow back into the view model rather than straight to the
        // UI.
        viewModel.broadcastUseCase.statusLiveData.observe(owner, BroadcastStatusObserver<Any>(viewModel))
        viewModel.broadcastWorkflowUseCase.busy.observe(owner, PrepareLoadingObserver<Boolean>(viewModel))

        view.findViewById<View>(R.id.prepare_start_guide_button)!!.setOnClickListener {
            // Opens the start guide with its argument set to false.
            NavHostFragment.findNavController(this).navigate(BraveLorFragmentDirections.ActionToStartGuideFragment(false))
        }
        view.findViewById<View>(R.id.prepare_broadcast_setting_button)!!.setOnClickListener { openSettings() }

        // Back sends the app to the background instead of leaving this screen.
        view.isFocusableInTouchMode = true
        // A view only gets key events while it has focus, so the key listener below depends on
        // this and the line above.
        view.requestFocus()
        view.setOnKeyListener(PrepareKeyListener(this))

        // The workflow is marked busy before the check starts, so the loading state is already set
        // while checkBroadcasting runs.
        viewModel.broadcastWorkflowUseCase.setBusy(true)
        // This runs in the view's scope, so leaving the screen cancels an unfinished check.
        owner.lifecycleScope.launch { viewModel.checkBroadcasting() }
    }

    /**
     * Unless the screen is already going on to the broadcasting screen, a pending start link starts
     * as the start button does, a prepare link only lands here (both are then cleared), and the
     * overlay's pending settings request opens the sheet.
     */
    override fun onResume() {
        super.onResume()
        // Any other destination means navigation has already moved on, so nothing below runs.
        if (NavHostFragment.findNavController(this).currentDestination?.id != R.id.braveLorFragment) return
        val activity = requireActivity()
        // The start link is checked before clearing, and both links are cleared on every resume
        // here, so each link is acted on at most once.
        if (ForegroundState.Companion.hasStartLink(activity)) viewModel.startBroadcast(true)
        ForegroundState.Companion.clearStartLink(activity)
        ForegroundState.Companion.clearPrepareLink(activity)
        // The flag is cleared before opening, so the next resume does not open the sheet again.
        if ((activity.application as ShowroomgApplication).pendingActions.inBackground) {
            ForegroundState.Companion.clearInBackground(activity)
            openSettings()
        }
    }

    /**
     * Each call builds a new sheet in the child fragment manager, tagged with its class name.
     * Inside apply, this is the sheet, so SettingsSheetCloser is given the sheet itself.
     */
    private fun openSettings() = BroadcastSettingFragment().apply {
        args = BroadcastSettingFragment.BroadCastSettingArguments(isBroadcasting = false)
        listener = SettingsSheetCloser(this)
    }.show(childFragmentManager, BroadcastSettingFragment::class.java.simpleName)

    /**
     * Starts the overlay service, or without the overlay permission shows the dialog that opens
     * its settings screen. With moveToBack the app then goes to the background, leaving the overlay
     * in front.
     */
    suspend fun startOverlay(moveToBack: Boolean) {
        val activity = requireActivity()
        // Without the permission no service is started; the OK button's listener gets the
        // activity, and the start has to be made again afterwards.
        if (!Settings.canDrawOverlays(activity)) {
            MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.overlay_permission_needed_title)
                .setMessage(R.string.overlay_permission_needed_support)
                .setPositiveButton(R.string.common_ok, OpenActivitySettingsClickListener(activity))
                .setNegativeButton(R.string.common_cancel, DismissPrepareDialogListener.INSTANCE)
                .show()
            return
        }
        // OverlayService must call startForeground after this, and it does so first thing in its
        // onCreate.
        activity.startForegroundService(Intent(activity, OverlayService::class.java))
        if (moveToBack) {
            // Passing true moves the whole task back even when this activity is not its root.
            activity.moveTaskToBack(true)
        }
    }
}
