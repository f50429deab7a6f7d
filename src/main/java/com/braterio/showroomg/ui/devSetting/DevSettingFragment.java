package com.braterio.showroomg.ui.devSetting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.braterio.showroomg.R;

import app.bravelor.main.util.ViewModelFactoryKt;
import app.broadcast.binding.OverlayButtonsBindingBase;
import app.ui.dialog.listeners.BroadcastViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * 開発用の画面.
 */
public final class DevSettingFragment extends Fragment {
    /**
     * Assigned in onCreateView; the callbacks below that read it assume the view has already been
     * inflated.
     */
    public OverlayButtonsBindingBase binding;
    /**
     * Kotlin Lazy, so the view model is created only on the first getValue() call.
     */
    public final Lazy viewModelDelegate;

    public DevSettingFragment() {
        final class DefaultFactoryProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return ViewModelFactoryKt.getViewModelFactory(DevSettingFragment.this);
            }

            DefaultFactoryProvider() {
                super(0);
            }
        }
        DefaultFactoryProvider factory = new DefaultFactoryProvider();
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        // The store comes from this fragment through FragmentOwnerProvider, so the view model is
        // scoped to this fragment and not its activity.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BroadcastViewModel.class), new ViewModelStoreProvider(ownerProducer), factory);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModel を生成しておく
        BroadcastViewModel viewModel = (BroadcastViewModel) this.viewModelDelegate.getValue();
        // Ties data binding observation to the view lifecycle, not the fragment lifecycle.
        binding.setLifecycleOwner(this.getViewLifecycleOwner());

        // コールバック追加
        binding.startButton.setOnClickListener(new OverlayClickListener(0, this));
        // Index 0 starts the overlay service and index 1 stops it.
        binding.stopButton.setOnClickListener(new OverlayClickListener(1, this));
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param inflater           To inflate views.
     * @param container          If non-null, this is the parent view that the fragment's UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state.
     * @return Return the View for the fragment's UI, or null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dev_setting_frag, container, false);
        return binding.getRoot();
    }
}
