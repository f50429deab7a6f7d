/*
 * Base binding for the broadcasting viewer page. It holds a BroadcastingViewModel as a bindable
 * variable. Its stored views are the root, header, log list, telop text, title, viewer count,
 * overlay, and the settings, finish and telop-edit buttons. Several parameters share a type, so a
 * subclass must pass views in exactly the parameter order. setViewModel is left to the subclass.
 */
package app.broadcast.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.broadcast.viewmodel.BroadcastingViewModel;

/**
 * Base binding for the viewer page. The constructor takes fourteen views but keeps only ten.
 * currentTelopArea, footerArea, onLiveImage and progressBar fix the argument positions and
 * are not stored.
 */
public abstract class ViewerPageBinding extends ViewDataBinding {

    /**
     * The field is public and not final. The shown subclass's setViewModel also raises a dirty bit
     * and requests a rebind; assigning the field directly skips both steps, so the views would not
     * refresh.
     */
    @Bindable
    public BroadcastingViewModel viewModel;

    // widget

    @NonNull
    public final ConstraintLayout broadcastingRoot;
    // widget

    @NonNull
    public final TextView currentTelopText;
    // widget

    @NonNull
    public final ConstraintLayout headerArea;
    // widget

    @NonNull
    public final RecyclerView logRecyclerView;
    // widget

    @NonNull
    public final TextView viewerCountText;
    // widget

    @NonNull
    public final TextView titleText;
    // widget
    @NonNull
    public final ImageButton editTelopButton;
    // widget
    @NonNull
    public final ConstraintLayout overlayView;
    // widget
    @NonNull
    public final MaterialButton finishButton;
    // widget
    @NonNull
    public final ImageButton settingsButton;

    /**
     * コンストラクタ
     */
    public ViewerPageBinding(final Object component, final View root, final int fieldCount,
                             @NonNull final ConstraintLayout broadcastingRoot,
                             @NonNull final ConstraintLayout currentTelopArea,
                             @NonNull final TextView currentTelopText,
                             @NonNull final ConstraintLayout footerArea,
                             @NonNull final ConstraintLayout headerArea,
                             @NonNull final RecyclerView logRecyclerView,
                             @NonNull final ImageView onLiveImage,
                             @NonNull final ProgressBar progressBar,
                             @NonNull final TextView titleText,
                             @NonNull final ImageButton settingsButton,
                             @NonNull final MaterialButton finishButton,
                             @NonNull final ConstraintLayout overlayView,
                             @NonNull final ImageButton editTelopButton,
                             @NonNull final TextView viewerCountText) {
        // fieldCount sizes the base class's table of observed fields. The shown subclass passes 3,
        // one for each LiveData it registers: viewer count, pending status and room name.
        super(component, root, fieldCount);
        // Each assignment names its parameter, so field order here does not matter. The risk is at
        // the call site, where five ConstraintLayouts, three TextViews and two ImageButtons could
        // be swapped without a compile error.
        this.broadcastingRoot = broadcastingRoot;
        this.currentTelopText = currentTelopText;
        this.headerArea = headerArea;
        this.logRecyclerView = logRecyclerView;
        this.viewerCountText = viewerCountText;
        this.titleText = titleText;
        this.editTelopButton = editTelopButton;
        this.overlayView = overlayView;
        this.finishButton = finishButton;
        // In the shown subclass, settingsButton receives slot 5, finishButton slot 3, overlayView
        // slot 7, editTelopButton slot 4 and viewerCountText slot 2.
        this.settingsButton = settingsButton;
    }

    /**
     * Viewmodelのセッター
     *
     * @param viewModel Viewmodel
     */
    public abstract void setViewModel(@Nullable BroadcastingViewModel viewModel);
}
