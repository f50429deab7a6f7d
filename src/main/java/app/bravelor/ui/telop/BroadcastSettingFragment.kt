/*
 * Shows a bottom-sheet settings dialog for a broadcast. It inflates a data-bound layout, passes
 * the text field and the isBroadcasting argument to BroadcastSettingViewModel, then wires input
 * listeners and LiveData observers whose helper classes are built with this fragment. The sheet is
 * created in onCreateDialog but configured only once shown, which is also when bottomSheetDialog
 * becomes non-null. While the fragment is resumed, a broadcast receiver keeps the view model's
 * silent-mode and popup-guard values in step with the system interruption filter. The companion's
 * static accessors expose the binding, the view model and the two private handlers to code outside
 * the class.
 */
package app.bravelor.ui.telop

import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.text.util.Linkify
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.braterio.showroomg.R
import com.braterio.showroomg.service.OverlayService
import com.braterio.showroomg.ui.broadcastSetting.GCustomInputEditText
import app.broadcast.binding.BroadcastSettingsBinding
import app.support.EventObserver
import app.support.InterruptionFilterReceiver
import app.support.SilentModeChecker.SilentModeSettingCheckResult
import app.bravelor.main.util.getViewModelFactory
import common.util.CacheUtils.hideKeyboard
import common.util.CacheUtils.showMessage
import java.util.regex.Pattern

class BroadcastSettingFragment : BottomSheetDialogFragment(), TelopTextSource {
    interface Listener {
        fun onSettingsLoaded()
        fun onClosed()
    }

    /**
     * Typed view of the fragment arguments; both flags default to false, which is also what the
     * args getter yields when no Bundle was set.
     */
    data class BroadCastSettingArguments(
        @JvmField val isBroadcasting: Boolean = false,
        val needTelopTextFieldFocus: Boolean = false
    )

    @JvmField var listener: Listener? = null

    val viewModel: BroadcastSettingViewModel by viewModels { getViewModelFactory() }
    lateinit var viewDataBinding: BroadcastSettingsBinding
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Starts as STATE_HIDDEN; handleSheetStateChange compares it with STATE_HALF_EXPANDED, so it
     * must be kept current for that branch to run.
     */
    @JvmField var sheetState: Int = BottomSheetBehavior.STATE_HIDDEN
    /**
     * One-shot flag: onStart and handleSheetStateChange each clear it before showing the blur-end
     * message, so each setting produces one message.
     */
    @JvmField var blurEndPending: Boolean = false
    /**
     * Latches to true the first time handleSheetStateChange re-applies the half-expanded state;
     * nothing here resets it, so that happens once per fragment.
     */
    @JvmField var blurEndShown: Boolean = false

    /**
     * Non-null only between onResume and onPause or onDestroy; nulling it after unregistering
     * stops the later callback from unregistering the same receiver twice.
     */
    private var dndReceiver: InterruptionFilterReceiver? = null

    /**
     * The getter rebuilds the data class from the Bundle on each read; the setter replaces the
     * whole Bundle instead of merging keys.
     */
    var args: BroadCastSettingArguments
        get() = BroadCastSettingArguments(
            isBroadcasting = arguments?.getBoolean(KEY_IS_BROADCASTING) ?: false,
            needTelopTextFieldFocus = arguments?.getBoolean(KEY_NEED_TELOP_TEXT_FIELD_FOCUS) ?: false
        )
        set(args) {
            setArguments(
                Bundle().apply {
                    putBoolean(KEY_IS_BROADCASTING, args.isBroadcasting)
                    putBoolean(KEY_NEED_TELOP_TEXT_FIELD_FOCUS, args.needTelopTextFieldFocus)
                }
            )
        }

    /**
     * Returns the sample text resource; this fragment is assigned as viewModel.sampleVoiceSource.
     */
    override fun getText(): String
        = getString(R.string.audience_reader_sample_text)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root itself.
        val dataBinding: BroadcastSettingsBinding = DataBindingUtil.inflate(inflater, R.layout.broadcast_setting_frag, container, false)
        viewDataBinding = dataBinding
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity()

        // The view model and lifecycle owner are bound before any observer is attached, so layout
        // expressions stop updating once the view is destroyed.
        viewDataBinding.setViewModel(viewModel)
        viewDataBinding.lifecycleOwner = viewLifecycleOwner

        // INVISIBLE rather than GONE keeps the button's space in the layout.
        requireView().findViewById<ImageButton>(R.id.debug_menu_button)!!.apply {
            visibility = View.INVISIBLE
        }

        // App-volume controls are removed on releases older than Android 10 (API 29).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            viewDataBinding.appVolumeArea.visibility = View.GONE
        }

        val args: BroadCastSettingArguments = args
        val viewModel: BroadcastSettingViewModel = viewModel
        val telopView: TextView = viewDataBinding.telopTextField
        val isBroadcasting: Boolean = args.isBroadcasting
        viewModel.setUp(telopView, isBroadcasting)

        viewModel.sampleVoiceSource = this

        viewDataBinding.helpButton.visibility = if (isBroadcasting) View.GONE else View.VISIBLE
        viewDataBinding.privacyArea.visibility = if (!isBroadcasting) View.VISIBLE else View.GONE

        val input: GCustomInputEditText = viewDataBinding.telopTextField
        viewDataBinding.saveButton.setOnClickListener(SaveTelopClickListener(this))

        // Appends to the existing filter array instead of replacing it, so filters already on the
        // field keep running before TelopCharFilter.
        val filters: MutableList<InputFilter> = input.filters.toMutableList()
        filters.add(TelopCharFilter())
        input.filters = filters.toTypedArray()
        input.setOnFocusChangeListener(TelopFocusListener(this))
        input.setOnEditorActionListener(EditorActionListener(this@BroadcastSettingFragment))
        input.setGCustomEditTextListener(InputKeyListener(this))
        // A global layout listener fires on every layout pass of the whole view tree and stays
        // registered, since nothing here removes it.
        requireView().viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this))

        // The text matched in dndSeeMoreButton, as transformed by SupportLinkFilter, is appended
        // to the given scheme string to form the link target; no match filter is applied.
        Linkify.addLinks(
            viewDataBinding.dndSeeMoreButton,
            Pattern.compile(getString(R.string.broadcast_setting_privacy_dnd_see_more)),
            "https://support.example/hc/ja/articles/900004205866",
            null,
            SupportLinkFilter.instance
        )

        // Every observer below is bound to viewLifecycleOwner and is dropped when the view is
        // destroyed; the saveCompleted and showComments observers take values directly, the others
        // go through EventObserver.
        viewModel.telopResourceId.observe(
            viewLifecycleOwner,
            EventObserver(TelopResultCallback(this, args))
        )

        viewModel.saveCompleted.observe(
            viewLifecycleOwner,
            ModelEventObserver(this)
        )

        viewModel.broadcastSettings.observe(
            viewLifecycleOwner,
            EventObserver(UserSettingsObserver(this))
        )

        viewModel.closeRequest.observe(
            viewLifecycleOwner,
            EventObserver(ClosedObserver(this))
        )

        viewModel.helpRequest.observe(
            viewLifecycleOwner,
            EventObserver(DevSettingsNavigator(this))
        )

        viewModel.telopTextEvent.observe(
            viewLifecycleOwner,
            EventObserver(SetTelopTextLambda(this, args))
        )

        viewModel.silentModeRequest.observe(
            viewLifecycleOwner,
            EventObserver(InterruptionFilterLambda(this))
        )

        viewModel.popupGuardRequest.observe(
            viewLifecycleOwner,
            EventObserver(SuppressedEffectsLambda(this))
        )

        viewModel.repositoryUseCase.showComments.observe(
            viewLifecycleOwner,
            BooleanObserver(this)
        )

        // Full-width window with a transparent background, so only the sheet's own layout is
        // drawn.
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        if (isBroadcasting) {
            // While broadcasting, spaceForHeightAssure is given the full screen height in pixels.
            val metrics: DisplayMetrics = resources.displayMetrics
            viewDataBinding.spaceForHeightAssure.layoutParams = viewDataBinding.spaceForHeightAssure.layoutParams.apply {
                height = metrics.heightPixels
            }
        }
    }

    override fun onPause() {
        super.onPause()
        dndReceiver?.let { requireContext().unregisterReceiver(it) }
        dndReceiver = null
    }

    override fun onDestroy() {
        super.onDestroy()
        dndReceiver?.let { requireContext().unregisterReceiver(it) }
        dndReceiver = null
    }

    override fun onResume() {
        super.onResume()
        // State is read immediately because filter changes made while paused were not received.
        updateDndState()
        val context: Context = requireContext()
        // A new receiver is made on each resume and re-runs updateDndState on every
        // ACTION_INTERRUPTION_FILTER_CHANGED broadcast.
        val receiver = InterruptionFilterReceiver { updateDndState() }
        val filter = IntentFilter()
        filter.addAction(NotificationManager.ACTION_INTERRUPTION_FILTER_CHANGED)
        context.registerReceiver(receiver, filter)
        dndReceiver = receiver
    }

    override fun onStart() {
        super.onStart()
        // The telop flag is reset and the blur updated only when sending and the flag was still
        // set, so updateBlur is not called redundantly.
        if (viewModel.isBroadcasting) {
            val useCase = viewModel.secureScreenUseCase
            if (useCase.telopFocused) {
                useCase.telopFocused = false
                useCase.updateBlur()
            }
        }
        // Shown with showMessage here, whereas handleSheetStateChange sends the same text through
        // OverlayService.
        if (blurEndPending) {
            blurEndPending = false
            val message: String = getString(R.string.fullscreen_blur_end)
            showMessage(this, message)
        }
    }

    /**
     * Derives silent-mode and popup-guard flags from the current interruption filter and
     * notification policy, then writes them into the view model's LiveData values.
     */
    private fun updateDndState() {
        val context: Context = requireContext()
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var isSilentModeOn: Boolean = false
        var isPopupGuarded: Boolean = false
        val setting: SilentModeSettingCheckResult = try {
            val policy: NotificationManager.Policy = notificationManager.notificationPolicy
            val currentInterruptionFilter: Int = notificationManager.currentInterruptionFilter
            // From Android 9: silent for ALARMS or NONE, or for PRIORITY when no category other
            // than media and alarms is allowed (&& binds tighter than ||). Example: categories
            // MEDIA|ALARMS mask to 0, so silent; adding CALLS leaves a bit set, so not silent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                isSilentModeOn =
                    currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_ALARMS ||
                            currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_NONE ||
                            currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_PRIORITY &&
                            (policy.priorityCategories and NotificationManager.Policy.PRIORITY_CATEGORY_MEDIA.inv() and NotificationManager.Policy.PRIORITY_CATEGORY_ALARMS.inv()) == 0
                isPopupGuarded =
                    (policy.suppressedVisualEffects and NotificationManager.Policy.SUPPRESSED_EFFECT_PEEK) != 0
            } else {
                // Earlier releases: silent only for NONE, or ALARMS with no priority categories at
                // all; popup guard follows SUPPRESSED_EFFECT_SCREEN_ON instead of
                // SUPPRESSED_EFFECT_PEEK.
                isSilentModeOn =
                    currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_NONE ||
                            currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_ALARMS &&
                            policy.priorityCategories == 0
                isPopupGuarded =
                    (policy.suppressedVisualEffects and NotificationManager.Policy.SUPPRESSED_EFFECT_SCREEN_ON) != 0
            }
            SilentModeSettingCheckResult(
                true,
                isSilentModeOn,
                isPopupGuarded
            )
        } catch (e: SecurityException) {
            // A SecurityException from the policy reads gives granted false with both flags false.
            SilentModeSettingCheckResult(
                false,
                false,
                false
            )
        }
        // Without access, isSilentModeOn and isPopupGuarded are forced false rather than left at their previous
        // values.
        if (!setting.granted) {
            viewModel.isSilentModeOn.value = false
            viewModel.isPopupGuarded.value = false
        } else {
            viewModel.isSilentModeOn.value = setting.isSilentModeOn
            viewModel.isPopupGuarded.value = setting.isPopupGuarded
        }
    }

    private fun handleSheetStateChange() {
        // Focus moves to the dummy view first, so clearing the text field's focus has somewhere to
        // land; then the keyboard is hidden.
        viewDataBinding.dummyFocus.requestFocus()
        viewDataBinding.telopTextField.clearFocus()
        hideKeyboard(requireView())
        val isBroadcasting: Boolean = args.isBroadcasting
        // The blur is reset only when both the argument flag and viewModel.isBroadcasting are true
        // and telopFocused was still set.
        if (isBroadcasting) {
            if (viewModel.isBroadcasting) {
                val useCase = viewModel.secureScreenUseCase
                if (useCase.telopFocused) {
                    useCase.telopFocused = false
                    useCase.updateBlur()
                }
            }

            if (blurEndPending) {
                blurEndPending = false
                OverlayService.sendSnackbarMessage(
                    requireContext(),
                    getString(R.string.fullscreen_blur_end)
                )
            }

            // Re-applies STATE_HALF_EXPANDED once, only when the tracked sheetState is already
            // half-expanded; before the dialog is shown getBottomSheetBehavior is null and nothing
            // is set.
            if (sheetState == BottomSheetBehavior.STATE_HALF_EXPANDED && !blurEndShown) {
                blurEndShown = true
                getBottomSheetBehavior()?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        } else {
            // Outside a broadcast, a null, empty or whitespace-only telop text makes the
            // repository use case remove the title.
            val text: String? = viewModel.telopText
            if (text == null || text.isBlank()) {
                viewModel.repositoryUseCase.removeTitle()
            }
        }
    }

    /**
     * Looks up the Material design_bottom_sheet container in the stored dialog; returns null until
     * setupBottomSheet has run.
     */
    fun getBottomSheetBehavior(): BottomSheetBehavior<FrameLayout>? {
        return bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it)
        }
    }

    /**
     * The positive button and the dismiss listener receive this fragment; the negative button uses
     * a shared no-op listener.
     */
    fun showSilentModeDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.silent_mode_dialog_grant_title)
            .setMessage(R.string.silent_mode_dialog_grant_message)
            .setPositiveButton(
                R.string.silent_mode_dialog_grant_open_setting,
                SettingsDialogClickListener(this)
            )
            .setNegativeButton(R.string.common_cancel, NoOpDialogClickListener.instance)
            .setOnDismissListener(DialogDismissListener(this))
            .show()
    }

    private fun setupBottomSheet(dialog: DialogInterface) {
        val sheet: BottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog = sheet
        // Opens half-expanded at ratio 0.5; skipCollapsed with hideable lets the sheet go from
        // half-expanded straight to hidden, and isFitToContents false gives it a separate
        // half-expanded position.
        sheet.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
            val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(it)
            behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
            behavior.setSkipCollapsed(true)
            behavior.setHideable(true)
            behavior.isFitToContents = false
            behavior.setHalfExpandedRatio(0.5f)
            val callback: BottomSheetCallback = BottomSheetCallback(behavior, this)
            behavior.addBottomSheetCallback(callback)
        }
        // A clickable root consumes taps on itself, so they don't fall through to views behind the
        // sheet.
        viewDataBinding.broadcastSettingRoot.isClickable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sheet: BottomSheetDialog = BottomSheetDialog(
            requireContext(),
            R.style.Theme_Design_BottomSheetDialog_GBroadcastSettings
        )
        // Sheet configuration waits for the show listener, so the container is looked up only once
        // the dialog is shown.
        sheet.setOnShowListener { dialog -> setupBottomSheet(dialog) }
        return sheet
    }

    // Rejects the whole input when it contains a surrogate or other-symbol character
    private class TelopCharFilter : InputFilter {
        /**
         * Returning null keeps the source unchanged; returning an empty string drops all of it,
         * including characters before the rejected one.
         */
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Empty insertions such as deletions, where start equals end, are always accepted.
            if (start < end) {
                var i: Int = start
                var j: Int
                do {
                    // Stops at the first char of type SURROGATE or OTHER_SYMBOL. Example: source
                    // "ab★" with start 0, end 3 stops at i = 2; since 2 != 3 the whole insertion
                    // is dropped. An emoji is stored as a surrogate pair, so it stops at its first
                    // half.
                    j = source[i].let { Character.getType(it) }
                    val isAllowed: Boolean = j != Character.SURROGATE.toInt() && j != Character.OTHER_SYMBOL.toInt()
                    if (isAllowed) {
                        i++
                        continue
                    }
                    break
                } while (i < end)

                return if (i != end) "" else null
            } else {
                return null
            }
        }
    }

    companion object {
        /**
         * Private keys: only the args property reads and writes these Bundle entries.
         */
        private const val KEY_IS_BROADCASTING = "isBroadcasting"
        private const val KEY_NEED_TELOP_TEXT_FIELD_FOCUS = "needTelopTextFieldFocus"

        @JvmStatic fun getBinding(fragment: BroadcastSettingFragment) = fragment.viewDataBinding
        @JvmStatic fun getViewModelOf(fragment: BroadcastSettingFragment) = fragment.viewModel
        @JvmStatic fun handleSheetStateChange(fragment: BroadcastSettingFragment) = fragment.handleSheetStateChange()
        @JvmStatic fun requestDndUpdate(fragment: BroadcastSettingFragment) = fragment.updateDndState()
    }
}
