/*
 * Shows a user's profile in a full-width bottom sheet dialog with a transparent background, zero
 * peek height and collapsing skipped. Once the view exists, the sheet binds the profile view model
 * and blanks its views. It then reads the live id, user id and report permission from its
 * arguments and asks the view model to load that user. One-shot events from the view model fill in
 * the profile and avatar and hide the report button when reporting is not allowed. They also close
 * the sheet after a failed load or a close request. While started, the window is marked secure
 * against screenshots and recording; stopping clears that flag and dismisses the sheet.
 */
package app.userprofile

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.bravelor.main.util.getViewModelFactory
import app.broadcast.binding.ProfileBindingBase
import app.broadcast.model.UserProfile
import app.res.drawable.sheet.ReportBottomSheet
import app.support.EventObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.braterio.showroomg.R
import com.braterio.showroomg.service.OverlayService

internal class UserProfileBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Decremented on each destroy, but never below zero.
         */
        @JvmField var instanceCount: Int = 0

        /**
         * Exposes the private binding to callers outside the class; because the binding is
         * lateinit, calling this before onCreateView has run throws.
         */
        @JvmStatic fun getViewDataBinding(sheet: UserProfileBottomSheet) = sheet.viewDataBinding
    }

    private lateinit var viewDataBinding: ProfileBindingBase

    /**
     * Captured in the show listener; until the dialog has been shown, dismissBottomSheet does
     * nothing.
     */
    @JvmField var bottomSheetDialog: ReportBottomSheet? = null

    private val viewModel by viewModels<ProfileViewModel> { getViewModelFactory() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = DataBindingUtil.inflate(
            inflater, R.layout.user_profile_frag, container, false
        )
        return viewDataBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // ここでスタイルを使用してボトムシートダイアログのスタイルを設定
        return ReportBottomSheet(
            requireContext(),
            R.style.Theme_Design_BottomSheetDialog_GUserProfile
        ).apply {
            // The behavior is configured again on each show; if the dialog has no
            // design_bottom_sheet view, nothing is changed.
            setOnShowListener { dialogInterface ->
                val sheetDialog = dialogInterface as ReportBottomSheet
                bottomSheetDialog = sheetDialog
                val bottomSheet =
                    sheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    behavior.skipCollapsed = true
                    behavior.isHideable = true
                    behavior.isFitToContents = false
                    // With peek height zero and collapsing skipped, the sheet has no partly shown
                    // resting state.
                    behavior.peekHeight = 0
                    behavior.addBottomSheetCallback(BottomSheetHideCallback(behavior))
                }
            }
        }
    }

    fun dismissBottomSheet() {
        // ボトムシートのダイアログを非表示にする
        bottomSheetDialog?.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only request code 1 is handled, and it closes the sheet whatever the result code is;
            // other request codes are ignored.
            1 -> dismissBottomSheet()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewDataBinding.viewModel = viewModel
        viewDataBinding.lifecycleOwner = viewLifecycleOwner

        // Views start blank, and both buttons are invisible but still take up space, until the
        // loaded profile fills them in.
        viewDataBinding.apply {
            accountImage.setImageBitmap(null)
            userName.text = null
            userDescription.text = null
            twitterButton.visibility = View.INVISIBLE
            reportButton.visibility = View.INVISIBLE
        }

        val args = readArguments()
        // Each click builds a new report popup handler from this sheet and the arguments read once
        // above.
        viewDataBinding.reportButton.setOnClickListener { ReportPopupLambda(this, args).invoke(Unit) }

        // setup posts the user first and the success flag last; the observers below react to each
        // of these events once.
        viewModel.setup(args.userId)

        // observe
        with(viewModel) {
            userResultData.observe(viewLifecycleOwner, EventObserver<UserProfile> { user ->
                ProfileBindLambda(this@UserProfileBottomSheet, args).invoke(user)
                // A loaded user with canReport false removes the report button from the layout; a
                // null user leaves the button as the bind lambda set it.
                if (user != null && !args.canReport) {
                    viewDataBinding.reportButton.visibility = View.GONE
                }
            })

            avatarData.observe(viewLifecycleOwner, EventObserver<Bitmap> { avatar ->
                viewDataBinding.accountImage.apply {
                    setImageBitmap(avatar!!)
                }
            })

            loadSuccessData.observe(viewLifecycleOwner, EventObserver<Boolean> { success ->
                ReportBehaviorLambda(this@UserProfileBottomSheet).invoke(success)
                // A failed load, which includes a null profile, closes the sheet after the report
                // lambda has received the result.
                if (!success) {
                    dismiss()
                }
            })

            closeEventData.observe(viewLifecycleOwner, EventObserver<Unit> { _ ->
                dismiss()
            })
        }

        // 横幅を画面いっぱいにして、背景を透明にする
        dialog?.window?.let {
            val params = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // スクリーンショットとレコーディングを禁止
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // The secure-dialog flag and the snackbar follow the FLAG_SECURE state, and onStop
        // reverses all three.
        viewModel.secureScreenUseCase.setSecureDialogShown(true)
        OverlayService.sendSnackbarMessage(
            requireContext(),
            getString(R.string.fullscreen_blur_start)
        )
    }

    override fun onStop() {
        // Passing 0 with the FLAG_SECURE mask clears only that flag and keeps the window's other
        // flags.
        super.onStop()
        // スクリーンショットとレコーディングを禁止解除
        dialog?.window?.setFlags(
            0,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Stopping the fragment also closes the sheet.
        dismissBottomSheet()
        viewModel.secureScreenUseCase.setSecureDialogShown(false)
        OverlayService.sendSnackbarMessage(
            requireContext(),
            getString(R.string.fullscreen_blur_end)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard keeps the count from going negative when more destroys than expected occur.
        if (instanceCount > 0) {
            instanceCount--
        }
    }

    data class UserInfo(
        val liveId: String,
        val userId: Int,
        val canReport: Boolean
    )

    /**
     * With no arguments bundle, the defaults are an empty live id, user id -1 and no reporting. If
     * a bundle is present but has no userId, Bundle.getInt returns 0, so -1 appears only when the
     * whole bundle is missing.
     */
    private fun readArguments(): UserInfo {
        return UserInfo(
            liveId = arguments?.getString("liveId") ?: "",
            userId = arguments?.getInt("userId") ?: -1,
            canReport = arguments?.getBoolean("canReport") ?: false
        )
    }
}
