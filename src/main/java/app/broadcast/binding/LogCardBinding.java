/*
 * Holds the views of a log card layout with two card sets, each with a title, a content text and a
 * gift image, plus a motion root and a guideline, and binds no data. The views are found once
 * through mapBindings and handed to the superclass, and the root ConstraintLayout is kept here.
 * With zero observed fields, executeBindings only clears the dirty bits.
 */
package app.broadcast.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.braterio.showroomg.R;

public class LogCardBinding extends ChannelCardBinding {
    /**
     * Maps ids to slots 1 through 10 of the 11-entry bindings array. Slot 0, the root, is found by
     * its layout tag, which the constructor then clears.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.motion_root, 1);
        sparseIntArray.put(R.id.log_card_a, 2);
        sparseIntArray.put(R.id.log_card_a_title_text, 3);
        sparseIntArray.put(R.id.log_card_a_content_text, 4);
        sparseIntArray.put(R.id.log_card_a_gift_image, 5);
        sparseIntArray.put(R.id.log_card_b, 6);
        sparseIntArray.put(R.id.log_card_b_title_text, 7);
        sparseIntArray.put(R.id.log_card_b_content_text, 8);
        sparseIntArray.put(R.id.log_card_b_gift_image, 9);
        sparseIntArray.put(R.id.guideline_hidden_item_end, 10);
    }

    public LogCardBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, VIEW_IDS));
    }

    private LogCardBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (Guideline) bindings[10], (MaterialCardView) bindings[2], (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[3], (MaterialCardView) bindings[6], (TextView) bindings[8], (ImageView) bindings[9], (TextView) bindings[7], (MotionLayout) bindings[1]);
        // Starts with every bit dirty; invalidateAll just below narrows this to the single bit 2.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only value ever set. executeBindings reads no bits and just resets to
            // 0, so this only keeps hasPendingBindings true until the next pass.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The constructor registers zero local fields, so no field change can arrive and false is
        // returned.
        return false;
    }
}
