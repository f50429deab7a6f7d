/*
 * Holds typed references to the broadcast start screen's root layout, start and stop buttons and
 * progress bar, plus a view model, for subclasses that fill them from an inflated layout. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and
 * stores those four views. Binding the view model is left to subclasses through setViewModel.
 */
package app.broadcast.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.broadcast.prepare.ui.BraveLorViewModel;

public abstract class StartButtonsBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final MaterialButton startButton;
    public final MaterialButton stopButton;
    /**
     * Its visibility is not set here, so showing or hiding it during loading is up to a subclass.
     */
    public final ProgressBar progressBar;
    /**
     * Not final and null until setViewModel assigns it. Readers must check for null.
     */
    public BraveLorViewModel viewModel;

    /**
     * Parameters not assigned below are accepted and dropped. Only rootLayout, startButton,
     * stopButton and progressBar are kept.
     */
    public StartButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ConstraintLayout startButtonsArea,
                               CoordinatorLayout broadcastPrepareCoordinator,
                               ConstraintLayout rootLayout, Guideline broadcastStartButtonGuideline,
                               MaterialButton startButton, MaterialButton stopButton,
                               LinearLayout contentLayout,
                               ImageView imageView2,
                               FrameLayout includeTarget,
                               ProgressBar progressBar, View view) {
        // Must run before the four field assignments that follow.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(BraveLorViewModel viewModel);

}
