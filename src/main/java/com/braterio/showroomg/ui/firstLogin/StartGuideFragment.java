package com.braterio.showroomg.ui.firstLogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.showroomg.R;

import app.bravelor.main.util.ViewModelFactoryKt;
import app.broadcast.binding.ComplexLayoutBinding;
import app.ui.permission.nav.BroadcastObserver;
import app.ui.permission.nav.PermissionViewModel;
import app.ui.permission.nav.StartGuideFragmentArgs;
import app.support.EventObserver;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * 初回起動時のガイダンス画面です。
 */
public final class StartGuideFragment extends Fragment {
    public ComplexLayoutBinding binding;
    public final Lazy viewModel;
    /**
     * Read lazily from the arguments bundle; ArgsProvider throws if the fragment has no arguments.
     */
    public final NavArgsLazy navArgs;

    public StartGuideFragment() {
        final class DefaultFactoryProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return ViewModelFactoryKt.getViewModelFactory(StartGuideFragment.this);
            }

            DefaultFactoryProvider() {
                super(0);
            }
        }
        final DefaultFactoryProvider factory = new DefaultFactoryProvider();
        final FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        // The store is this fragment's own, so PermissionViewModel is scoped to this fragment.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PermissionViewModel.class), new ViewModelStoreProvider(ownerProducer), factory);
        this.navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(StartGuideFragmentArgs.class), new ArgsProvider(this));
    }

    public final PermissionViewModel getViewModel() {
        return (PermissionViewModel) this.viewModel.getValue();
    }

    /**
     * Shared by both buttons and, on first login, the back key. On first login it goes on to
     * broadcast preparation; otherwise it navigates up instead.
     */
    public static final void navigateNext(StartGuideFragment fragment) {
        if (((StartGuideFragmentArgs) fragment.navArgs.getValue()).isForFirstLogin) {
            // The first login ends here, so startup goes straight to broadcast preparation from now on.
            fragment.getViewModel().repositoryUseCase.userConfiguration.setFirstLoginCompleted(true);
            ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_startGuideFragment_to_braveLorFragment);
            NavController navController = NavHostFragment.findNavController(fragment);
            navController.navigate(action);
        } else {
            NavController navController = NavHostFragment.findNavController(fragment);
            navController.navigateUp();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        PermissionViewModel viewModel = this.getViewModel();
        // Pairs with onResume: the observer stored there is handed back to statusLiveData. It is null
        // when nothing was stored.
        Observer observer = viewModel.broadcastObserver;
        if (observer != null) {
            viewModel.broadcastUseCase.getStatusLiveData().removeObserver(observer);
        }

        // Cleared so a repeated call does not pass the same observer again.
        viewModel.broadcastObserver = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        PermissionViewModel viewModel = this.getViewModel();

        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        // Kept on the view model so that onPause can hand back this exact instance.
        BroadcastObserver observer = new BroadcastObserver(viewModel);
        viewModel.broadcastUseCase.getStatusLiveData().observe(viewLifecycleOwner, observer);
        viewModel.broadcastObserver = observer;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
        // Both buttons lead to the same place through navigateNext.
        this.binding.actionButton.setOnClickListener(new StartGuideClickListener(0, this));
        this.binding.closeButton.setOnClickListener(new StartGuideClickListener(1, this));

        final class NavigateToBroadcastingAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                Unit unit = (Unit) value;
                // A null value is ignored; only a delivered Unit navigates.
                if (unit != null) {
                    ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_startGuideFragment_to_broadcastingFragment);
                    NavHostFragment.findNavController(StartGuideFragment.this).navigate(action);
                }

                return Unit.INSTANCE;
            }

            NavigateToBroadcastingAction() {
                super(1);
            }
        }

        // The view model's result event goes straight to the broadcasting screen and bypasses
        // navigateNext.
        EventObserver observer = new EventObserver(new NavigateToBroadcastingAction());
        this.getViewModel().result.observe(this.getViewLifecycleOwner(), observer);


        // 初回ログイン時のみ、ボタンタップの他に戻る操作でも遷移する.
        if (((StartGuideFragmentArgs) this.navArgs.getValue()).isForFirstLogin) {
            ComponentActivity activity = this.requireActivity();

            // The callback is enabled from the start and is passed the view lifecycle owner. When
            // this is not the first login, no callback is added and back keeps its usual
            // behaviour.
            activity.getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    StartGuideFragment.navigateNext(StartGuideFragment.this);
                }
            });
        }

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
                             Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager attaches the returned view.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.start_guide_frag, container, false);
        this.binding = (ComplexLayoutBinding) inflated;
        return this.binding.getRoot();
    }

}
