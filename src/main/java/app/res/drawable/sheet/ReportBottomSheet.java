/*
 * A BottomSheetDialog with no behaviour of its own; the constructor only forwards the context and
 * the theme resource id to the Material base class.
 */
package app.res.drawable.sheet;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The profile sheet's dialog; its simple name also tags the sheets and dialogs opened over the
 * broadcasting screen.
 */
public class ReportBottomSheet extends BottomSheetDialog {
    public ReportBottomSheet(Context context, int theme) {
        super(context, theme);
    }
}
