/*
 * Captures the views of a guide screen, without binding any data to them: a toolbar, three
 * numbered sections, a question list and an OK button. The static id map tells mapBindings which
 * slot each view id goes to. The private constructor passes slots 1 to 33 to the base class in its
 * parameter order and keeps slot 0 itself. invalidateAll marks the binding dirty, and
 * executeBindings only clears the flag, since there are no expressions or listeners.
 */
package app.broadcast.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.braterio.showroomg.R;

public class GuideScreenBinding extends ComplexLayoutBinding {

    /**
     * Maps each layout view id to its index in the array from mapBindings. The constructor reads
     * views by that index, so a change here must be matched there.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back_button_image, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.guide_sec1, 4);
        sViewsWithIds.put(R.id.guide_sec1_header_icon, 5);
        sViewsWithIds.put(R.id.guide_sec1_iconText, 6);
        sViewsWithIds.put(R.id.guide_sec1_title, 7);
        sViewsWithIds.put(R.id.guide_sec1_instruction, 8);
        sViewsWithIds.put(R.id.guide_sec1_image, 9);
        sViewsWithIds.put(R.id.guide_sec1_note, 10);
        sViewsWithIds.put(R.id.guide_sec2, 11);
        sViewsWithIds.put(R.id.guide_sec2_header_icon, 12);
        sViewsWithIds.put(R.id.guide_sec2_iconText, 13);
        // In this section the slot numbers run backward against the put order: image 16,
        // instruction 15, title 14. The constructor reads by number, so guide_sec2_title lands in
        // the 24th view argument.
        sViewsWithIds.put(R.id.guide_sec2_image, 16);
        sViewsWithIds.put(R.id.guide_sec2_instruction, 15);
        sViewsWithIds.put(R.id.guide_sec2_title, 14);
        sViewsWithIds.put(R.id.guide_sec3, 17);
        sViewsWithIds.put(R.id.guide_sec3_header_icon, 18);
        sViewsWithIds.put(R.id.guide_sec3_iconText, 19);
        sViewsWithIds.put(R.id.guide_sec3_image, 22);
        sViewsWithIds.put(R.id.guide_sec3_instruction, 21);
        sViewsWithIds.put(R.id.guide_sec3_title, 20);
        sViewsWithIds.put(R.id.guide_questions, 23);
        sViewsWithIds.put(R.id.guide_faq_header_icon, 24);
        sViewsWithIds.put(R.id.guide_faq_title, 25);
        sViewsWithIds.put(R.id.guide_faq_q1, 26);
        sViewsWithIds.put(R.id.guide_faq_a1, 27);
        sViewsWithIds.put(R.id.guide_faq_q2, 28);
        sViewsWithIds.put(R.id.guide_faq_a2, 29);
        sViewsWithIds.put(R.id.guide_faq_q3, 30);
        sViewsWithIds.put(R.id.guide_faq_a3, 31);
        sViewsWithIds.put(R.id.guide_faq_see_more, 32);
        sViewsWithIds.put(R.id.ok_button, 33);
    }

    /**
     * All bits are set at first, so hasPendingBindings is true until the first pass clears them.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public GuideScreenBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
        // 34 is the slot count, indices 0 to 33. Index 0 holds the root, which has no id entry and
        // is found through its tag.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 34, null, sViewsWithIds));
    }

    // Takes the views already mapped from the layout
    private GuideScreenBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, java.lang.Object[] bindings) {
        // Argument order follows the base constructor, not slot order. Each of slots 1 to 33 is
        // passed once, for example bindings[2] first as an ImageButton and bindings[1] last as the
        // toolbar ConstraintLayout.
        super(dataBindingComponent, root, 0, (ImageButton) bindings[2]
                , (TextView) bindings[27]
                , (TextView) bindings[29]
                , (TextView) bindings[31]
                , (ImageView) bindings[24]
                , (TextView) bindings[26]
                , (TextView) bindings[28]
                , (TextView) bindings[30]
                , (TextView) bindings[32]
                , (TextView) bindings[25]
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (ImageView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[11]
                , (ImageView) bindings[12]
                , (TextView) bindings[13]
                , (ImageView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (ConstraintLayout) bindings[17]
                , (ImageView) bindings[18]
                , (TextView) bindings[19]
                , (ImageView) bindings[22]
                , (TextView) bindings[21]
                , (TextView) bindings[20]
                , (MaterialButton) bindings[33]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because the other views were matched by id, not by tag.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so a pass only resets the dirty word under the lock that
        // hasPendingBindings also takes.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so nothing can change.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any nonzero value marks the binding dirty, since hasPendingBindings() tests the whole word rather than a bit.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
