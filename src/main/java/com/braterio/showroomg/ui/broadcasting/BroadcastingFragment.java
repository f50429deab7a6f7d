/*
 * Broadcasting screen that inflates its layout, binds it to a BroadcastingViewModel scoped to this
 * fragment, and shows the view model's commentLog in a RecyclerView whose adapter reports touches
 * and selections back here. Once per view, onActivityCreated registers the event observers,
 * refills the log and starts the receive-log and RoomInfoPollingLoop jobs. onResume and onPause
 * work as a pair: they add and remove the pending and status observers and the TelopPollingLoop
 * job, and onPause also dismisses any sheet or popup this fragment opened. Sheets are shown
 * through the activity's support FragmentManager and kept in fields so they can be dismissed
 * later.
 */
package com.braterio.showroomg.ui.broadcasting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braterio.showroomg.R;
import com.braterio.showroomg.ShowroomgApplication;

import android.app.Dialog;

import kotlinx.coroutines.BuildersKt;

import app.broadcast.model.BroadcastSetting;
import app.bravelor.main.util.ViewModelFactoryKt;
import app.auth.usecase.BroadcastUseCase.BroadcastingState;
import app.broadcast.binding.ViewerPageBinding;
import app.broadcast.viewmodel.BooleanObserver;
import app.broadcast.viewmodel.BroadcastingEdgeEffectFactory;
import app.broadcast.viewmodel.BroadcastingLogAdapter;
import app.broadcast.viewmodel.BroadcastingViewModel;
import app.broadcast.viewmodel.OpenSettingsHandler;
import app.broadcast.viewmodel.ItemListHandler;
import app.broadcast.viewmodel.LayoutSetupListener;
import app.broadcast.viewmodel.ListItem;
import app.broadcast.viewmodel.LogScrollHandler;
import app.broadcast.viewmodel.NavigateToPrepareHandler;
import app.broadcast.viewmodel.OpenDialogHandler;
import app.broadcast.viewmodel.RoomInfoPollingLoop;
import app.broadcast.viewmodel.ShareHandler;
import app.broadcast.viewmodel.ShowMessageHandler;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import app.broadcast.viewmodel.StopBroadcastHandler;
import app.broadcast.viewmodel.TelopPollingLoop;
import app.broadcast.viewmodel.TelopUpdateHandler;
import app.bravelor.ui.telop.BroadcastSettingFragment;
import app.bravelor.ui.telop.SettingsSheetCloser;
import app.network.ForegroundState;
import app.ui.userReport.UserReportDialogFragment;
import app.userprofile.UserProfileBottomSheet;
import app.support.Event;
import app.support.EventObserver;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Job;

import java.util.HashMap;
import java.util.List;

public final class BroadcastingFragment extends Fragment implements BroadcastingLogAdapter.LogItemEventListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreateView and used from onStart, onActivityCreated, resetTelop and onDestroy;
     * the static getBinding exposes it, and it is null before onCreateView runs.
     */
    public ViewerPageBinding binding;
    /**
     * Vertical and not reversed; it is created in onActivityCreated.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Set in onActivityCreated and cleared in onDestroyView. Later calls for the same view skip
     * observer registration and all of the job and handler setup that follows it.
     */
    public boolean listenersAttached;
    /**
     * The four constraint sets are only read in resetTelop, which applies headerConstraints and
     * rootConstraints and skips either one while it is null.
     */
    public ConstraintSet telopConstraints;
    public ConstraintSet rootConstraints;
    public ConstraintSet logConstraints;
    public ConstraintSet headerConstraints;
    /**
     * Passed to beginDelayedTransition so resetTelop's constraint changes animate; a null value
     * makes the framework use its default transition.
     */
    public ChangeBounds boundsTransition;
    /**
     * The next three fields keep the last sheet or popup shown so that onPause can dismiss it.
     */
    public BroadcastSettingFragment settingsSheet;
    public UserProfileBottomSheet profileSheet;
    public UserReportDialogFragment popupFragment;
    /**
     * Maps view ids to views for findCachedViewById; it is created on first use.
     */
    public HashMap viewCache;
    /**
     * The first getValue creates or fetches the view model from this fragment's own
     * ViewModelStore, so it lives as long as the fragment and not the activity.
     */
    public final Lazy viewModelHolder;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * The store is reached through ViewModelOwnerProvider and ViewModelStoreProvider, and the
     * factory comes from FactoryProducer; neither runs until the lazy value is first read.
     */
    public BroadcastingFragment() {
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The factory is looked up only when the view model is first created, not during
                // construction.
                return ViewModelFactoryKt.getViewModelFactory(BroadcastingFragment.this);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        ViewModelOwnerProvider ownerProvider = new ViewModelOwnerProvider(this);
        this.viewModelHolder = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BroadcastingViewModel.class), new ViewModelStoreProvider(ownerProvider), factoryProducer);
    }

    /**
     * Clears the current telop text and animates the header and root back to their saved
     * constraint sets.
     */
    public final void resetTelop() {
        this.binding.currentTelopText.setText(null);
        ConstraintLayout root = this.binding.broadcastingRoot;
        ConstraintLayout header = this.binding.headerArea;
        // This must run before applyTo so that the constraint changes below are captured and
        // animated.
        TransitionManager.beginDelayedTransition(root, this.boundsTransition);
        ConstraintSet headerSet = this.headerConstraints;
        if (headerSet != null) {
            headerSet.applyTo(header);
            // Clearing the set stored on the layout keeps an earlier stored set from being applied
            // again over the constraints just set.
            header.setConstraintSet(null);
            header.requestLayout();
        }
        ConstraintSet rootSet = this.rootConstraints;
        if (rootSet != null) {
            rootSet.applyTo(root);
            root.setConstraintSet(null);
            root.requestLayout();
        }
    }

    public final BroadcastingViewModel getViewModel() {
        return (BroadcastingViewModel) this.viewModelHolder.getValue();
    }

    /**
     * Does nothing while there is no view. A new dialog is only made when none exists yet or the
     * previous one is no longer added.
     */
    public final void showSettingsSheet() {
        if (getView() != null) {
            Fragment sheet = this.settingsSheet;
            if (sheet == null || !sheet.isAdded()) {
                BroadcastSettingFragment dialog = new BroadcastSettingFragment();
                // These arguments are (true, false), while onActivityResult opens the sheet with
                // (true, true).
                dialog.setArgs(new BroadcastSettingFragment.BroadCastSettingArguments(true, false));
                dialog.listener = new SettingsSheetCloser(dialog);
                // Stored before show so that a later call's isAdded check, and onPause, see this
                // dialog.
                this.settingsSheet = dialog;
                FragmentActivity requireActivity = requireActivity();
                FragmentManager supportFragmentManager = requireActivity.getSupportFragmentManager();
                dialog.show(supportFragmentManager, com.google.android.material.bottomsheet.BottomSheetDialogFragment.class.getSimpleName());
            }
        }
    }

    /**
     * Caches lookups by id. A null result is stored but searched again on the next call, since
     * null reads as a miss. Returns null when there is no view. The cache is emptied in onDestroyView().
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onItemTouched(View itemView, ListItem logViewItem) {
        if (!(logViewItem instanceof ListItem.AvatarItem)) {
            return;
        }
        int[] coords = new int[2];
        itemView.getLocationInWindow(coords);
        Activity requireActivity = requireActivity();
        Resources resources = requireActivity.getResources();
        // 8 dp converted to pixels, for example 16 px at density 2.0.
        int margin = (int) (resources.getDisplayMetrics().density * 8);
        int top = coords[1];
        // Window y of the row plus its height plus the margin; for example, top 400, height 120
        // and margin 16 give 536.
        int topOffset = itemView.getHeight() + top + margin;
        UserReportDialogFragment userReportDialogFragment = new UserReportDialogFragment();
        userReportDialogFragment.setUserInfo(new UserReportDialogFragment.UserInfo(getViewModel().broadcastInfo.liveId, ((ListItem.AvatarItem) logViewItem).item.userId, topOffset, Gravity.START, true));
        this.popupFragment = userReportDialogFragment;
        // Results from the popup go to the parent fragment with request code 1.
        userReportDialogFragment.setTargetFragment(requireParentFragment(), 1);
        DialogFragment popup = this.popupFragment;
        if (popup != null) {
            FragmentActivity activity = requireActivity();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            popup.show(supportFragmentManager, com.google.android.material.bottomsheet.BottomSheetDialogFragment.class.getSimpleName());
        }
    }

    @Override
    public void onItemSelected(ListItem logViewItem) {
        String liveId = getViewModel().broadcastInfo.liveId;
        int userId;
        boolean canReport = false;
        if (logViewItem instanceof ListItem.AvatarItem) {
            userId = ((ListItem.AvatarItem) logViewItem).item.userId;
            canReport = true;
        } else if (logViewItem instanceof ListItem.AvatarGiftItem) {
            userId = ((ListItem.AvatarGiftItem) logViewItem).item.userId;
        } else {
            if (logViewItem instanceof ListItem.SingleItem) {
                return;
            }
            userId = -1;
        }
        UserProfileBottomSheet reportProfileBottomSheet = null;
        // Only one profile sheet is created while another one is open
        int instanceCount = UserProfileBottomSheet.instanceCount;
        if (instanceCount <= 0) {
            // The count is raised before the sheet is shown, so a second selection made while it
            // is positive creates nothing.
            UserProfileBottomSheet.instanceCount = instanceCount + 1;
            reportProfileBottomSheet = new UserProfileBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putString("liveId", liveId);
            bundle.putInt("userId", userId);
            bundle.putBoolean("canReport", canReport);
            reportProfileBottomSheet.setArguments(bundle);
        }
        if (reportProfileBottomSheet != null) {
            this.profileSheet = reportProfileBottomSheet;
            FragmentActivity requireActivity = requireActivity();
            FragmentManager supportFragmentManager = requireActivity.getSupportFragmentManager();
            reportProfileBottomSheet.show(supportFragmentManager, com.google.android.material.bottomsheet.BottomSheetDialogFragment.class.getSimpleName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.binding.logRecyclerView.setAdapter(null);
        Job viewerCountJob = getViewModel().viewerCountJob;
        if (viewerCountJob != null) {
            viewerCountJob.cancel(null);
        }
        getViewModel().release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views cached from the old hierarchy must not be returned for the next one.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
        // Lets the next view's onActivityCreated register observers and start jobs again.
        this.listenersAttached = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        BroadcastingViewModel viewModel = getViewModel();
        Observer<Boolean> observer = viewModel.pendingObserver;
        if (observer != null) {
            viewModel.broadcastWorkflowUseCase.pending.removeObserver(observer);
        }
        // Nulling the fields keeps the next onResume from holding stale observers.
        viewModel.pendingObserver = null;
        Observer<BroadcastingState> stateObserver = viewModel.statusObserver;
        if (stateObserver != null) {
            viewModel.broadcastUseCase.getStatusLiveData().removeObserver(stateObserver);
        }
        viewModel.statusObserver = null;
        BroadcastSettingFragment sheet = this.settingsSheet;
        if (sheet != null) {
            Dialog dialog = sheet.getDialog();
            // getDialog is null when the sheet was never shown, so there is nothing to dismiss.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        UserProfileBottomSheet userProfileBottomSheet = this.profileSheet;
        if (userProfileBottomSheet != null) {
            userProfileBottomSheet.dismiss();
        }
        UserReportDialogFragment userReportDialogFragment = this.popupFragment;
        if (userReportDialogFragment != null) {
            userReportDialogFragment.dismiss();
        }
        Job telopPollingJob = viewModel.telopPollingJob;
        if (telopPollingJob != null) {
            telopPollingJob.cancel(null);
        }
        viewModel.telopPollingJob = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        BroadcastingViewModel viewModel = getViewModel();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // A new observer is made on each resume and stored in the view model so that onPause can
        // remove exactly this one.
        BooleanObserver booleanObserver = new BooleanObserver<>(viewModel);
        viewModel.broadcastWorkflowUseCase.pending.observe(viewLifecycleOwner, booleanObserver);
        viewModel.pendingObserver = booleanObserver;
        app.broadcast.viewmodel.BroadcastingStateObserver statusObserver = new app.broadcast.viewmodel.BroadcastingStateObserver<>(viewModel);
        viewModel.broadcastUseCase.getStatusLiveData().observe(viewLifecycleOwner, statusObserver);
        viewModel.statusObserver = statusObserver;
        // An earlier job is cancelled before the field is replaced, so only one
        // TelopPollingLoop job is held at a time.
        Job telopPollingJob = viewModel.telopPollingJob;
        if (telopPollingJob != null) {
            telopPollingJob.cancel(null);
        }
        // Launched in viewModelScope with DEFAULT start, so it begins at once and is also
        // cancelled when the view model is cleared.
        viewModel.telopPollingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new TelopPollingLoop(viewModel).run(continuation));
        Activity activity = getActivity();
        Context applicationContext;
        if (activity != null) {
            applicationContext = activity.getApplicationContext();
        } else {
            applicationContext = null;
        }
        ShowroomgApplication application = (ShowroomgApplication) (applicationContext instanceof ShowroomgApplication
                ? applicationContext : null);
        ForegroundState foregroundState;
        boolean interrupted;
        // A missing activity, an application of another class or a null pendingActions all count
        // as not interrupted.
        if (application != null && (foregroundState = application.pendingActions) != null) {
            interrupted = foregroundState.inBackground;
        } else {
            interrupted = false;
        }
        if (interrupted) {
            // The flag is cleared before the sheet is shown, so the next resume does not open it
            // again.
            ForegroundState.Companion.clearInBackground(getActivity());
            showSettingsSheet();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebinds rows on every start, because the list may have changed while the fragment was
        // stopped.
        RecyclerView.Adapter adapter = this.binding.logRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Pairs with postponeEnterTransition in onCreateView.
        startPostponedEnterTransition();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The enter transition waits until onStart.
        postponeEnterTransition();
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.broadcasting_frag, container, false);
        this.binding = (ViewerPageBinding) inflated;
        ViewerPageBinding viewerPageBinding = this.binding;
        ConstraintLayout headerArea = viewerPageBinding.headerArea;
        ConstraintLayout broadcastingRoot = viewerPageBinding.broadcastingRoot;
        Context context = requireContext();
        // The dimension is in pixels and is truncated to an int.
        int telopAreaHeight = (int) context.getResources().getDimension(R.dimen.telop_area_height);
        // LayoutSetupListener is given this fragment, the header, that height and the root, and it
        // is called on global layout passes of the header's view tree.
        headerArea.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSetupListener(this, headerArea, telopAreaHeight, broadcastingRoot));
        return viewerPageBinding.getRoot();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewerPageBinding viewerPageBinding = this.binding;
        viewerPageBinding.setViewModel(getViewModel());
        viewerPageBinding.setLifecycleOwner(getViewLifecycleOwner());
        BroadcastingViewModel viewModel = getViewModel();
        List<ListItem> logItems = viewModel.commentLog;
        // The adapter wraps the view model's commentLog list itself, so later changes to that list
        // appear after a notify call.
        BroadcastingLogAdapter viewAdapter = new BroadcastingLogAdapter(logItems);
        viewAdapter.listener = this;
        this.layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        RecyclerView recyclerView = viewerPageBinding.logRecyclerView;
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(viewAdapter);
        recyclerView.setEdgeEffectFactory(new BroadcastingEdgeEffectFactory(this));
        viewerPageBinding.currentTelopText.setText(null);
        // If either link is present, both the start link and the prepare link are cleared.
        if (ForegroundState.Companion.hasStartLink(getActivity()) || ForegroundState.Companion.hasPrepareLink(getActivity())) {
            ForegroundState.Companion.clearStartLink(getActivity());
            ForegroundState.Companion.clearPrepareLink(getActivity());
        }
        // The overlay consumes every touch, so views beneath it receive none.
        viewerPageBinding.overlayView.setOnTouchListener(NoOpTouchListener.TOUCH_BLOCKER);
        if (this.listenersAttached) {
            return;
        }
        this.listenersAttached = true;
        LiveData finishEvent = viewModel.getFinishEvent();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Each handler is wrapped in an EventObserver and tied to the view lifecycle, so LiveData
        // drops it when the view is destroyed.
        finishEvent.observe(viewLifecycleOwner, new EventObserver(new StopBroadcastHandler(this)));
        LiveData broadcastEndedEvent = viewModel.getBroadcastEndedEvent();
        broadcastEndedEvent.observe(viewLifecycleOwner, new EventObserver(new NavigateToPrepareHandler(this)));
        LiveData logUpdated = viewModel.getLogUpdated();
        logUpdated.observe(viewLifecycleOwner, new EventObserver(new LogScrollHandler(this)));
        LiveData shareEvent = viewModel.getShareEvent();
        shareEvent.observe(viewLifecycleOwner, new EventObserver(new ShareHandler(this)));
        LiveData messageEvent = viewModel.getMessageEvent();
        messageEvent.observe(viewLifecycleOwner, new EventObserver(new ShowMessageHandler(this)));
        LiveData settingsEvent = viewModel.getSettingsEvent();
        settingsEvent.observe(viewLifecycleOwner, new EventObserver(new OpenSettingsHandler(this)));
        LiveData telopEditEvent = viewModel.getTelopEditEvent();
        telopEditEvent.observe(viewLifecycleOwner, new EventObserver(new OpenDialogHandler(this)));
        LiveData telopTextEvent = viewModel.getTelopTextEvent();
        telopTextEvent.observe(viewLifecycleOwner, new EventObserver(new TelopUpdateHandler(this)));
        // The log is emptied and then refilled through ItemListHandler; because the list changed
        // underneath the adapter, the adapter is notified afterward.
        viewModel.commentLog.clear();
        viewModel.bcSvrUseCase.withMessages(new ItemListHandler(viewModel));
        MutableLiveData retryEventData = viewModel.retryEventData;
        // setValue delivers a fresh Event wrapping Unit; it has to be called on the main thread.
        retryEventData.setValue(new Event(Unit.INSTANCE));
        RecyclerView.Adapter logAdapter = recyclerView.getAdapter();
        if (logAdapter != null) {
            logAdapter.notifyDataSetChanged();
        }
        viewModel.bcSvrUseCase.addListener(viewModel);
        // Any earlier receive job is cancelled before startReceiveLog puts a new job in
        // the field.
        Job receiveLogJob = viewModel.receiveLogJob;
        if (receiveLogJob != null) {
            receiveLogJob.cancel(null);
        }
        viewModel.startReceiveLog();
        MutableLiveData<String> roomNameData = viewModel.roomNameData;
        BroadcastSetting broadcastSetting = viewModel.broadcastUseCase.broadcastSetting;
        String roomName;
        // Falls back to "" when there is no setting or no room name.
        if (broadcastSetting == null || (roomName = broadcastSetting.roomName) == null) {
            roomName = "";
        }
        roomNameData.setValue(roomName);
        // The viewer count starts at 0 before polling begins.
        viewModel.viewerCountData.setValue(Integer.valueOf(0));
        // viewerCountJob runs RoomInfoPollingLoop, while telopPollingJob runs TelopPollingLoop. An
        // older job is cancelled first.
        Job viewerCountJob = viewModel.viewerCountJob;
        if (viewerCountJob != null) {
            viewerCountJob.cancel(null);
        }
        viewModel.viewerCountJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RoomInfoPollingLoop(viewModel).run(continuation));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == 2) {
                    resetTelop();
                } else if (resultCode == 1) {
                    (this.settingsSheet = new BroadcastSettingFragment()).setArgs(new BroadcastSettingFragment.BroadCastSettingArguments(true, true));
                    this.settingsSheet.listener = new SettingsSheetCloser(this.settingsSheet);
                    DialogFragment sheet = this.settingsSheet;
                    if (sheet != null) {
                        FragmentActivity requireActivity = requireActivity();
                        FragmentManager supportFragmentManager = requireActivity.getSupportFragmentManager();
                        sheet.show(supportFragmentManager, com.google.android.material.bottomsheet.BottomSheetDialogFragment.class.getSimpleName());
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * Static accessor for the binding, which is null before onCreateView.
     */
    public static final ViewerPageBinding getBinding(BroadcastingFragment fragment) {
        return fragment.binding;
    }

    /**
     * Static accessor that goes through the lazy view model, so it may create the view model.
     */
    public static final BroadcastingViewModel getViewModel(BroadcastingFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Returns a new gAlwaysGray EdgeEffect on each call, or null when the fragment has no context.
     */
    public static final EdgeEffect getEdgeEffect(BroadcastingFragment fragment) {
        EdgeEffect edgeEffect;
        Context context = fragment.getContext();
        if (context != null) {
            EdgeEffect effect = new EdgeEffect(context);
            effect.setColor(ContextCompat.getColor(context, R.color.gAlwaysGray));
            edgeEffect = effect;
        } else {
            edgeEffect = null;
        }
        return edgeEffect;
    }
}
