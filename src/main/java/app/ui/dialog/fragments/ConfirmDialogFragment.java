/*
 * Shows a single-button confirmation dialog and reports the OK tap back to a target fragment. A
 * caller packs a ConfirmSettings into the fragment arguments with showWithSettings. Later,
 * onCreateDialog reads those same keys back, fills any gaps with empty strings or the common_ok
 * string, and builds an AlertDialog. Its positive button calls the target fragment's
 * onActivityResult with RESULT_OK. When the close_only_by_ok_tap flag is set, the dialog becomes
 * non-cancelable, so back presses and outside taps do not close it.
 */
package app.ui.dialog.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.braterio.showroomg.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Value holder for the dialog contents. Title and text must be non-null, while okText may be
     * null to mean the default label.
     */
    public static final class ConfirmSettings {
        public final boolean onlyCloseByOkButtonTap;
        public final String okText;
        public final String text;
        public final String title;

        public ConfirmSettings(String title, String text, String okText, boolean onlyCloseByOkButtonTap) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(text, "text");
            this.title = title;
            this.text = text;
            this.okText = okText;
            this.onlyCloseByOkButtonTap = onlyCloseByOkButtonTap;
        }

        /**
         * Compares all four fields one by one, and Intrinsics.areEqual treats two null okText
         * values as equal.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ConfirmSettings) {
                    ConfirmSettings confirmSettings = (ConfirmSettings) obj;
                    if (Intrinsics.areEqual(this.title, confirmSettings.title) && Intrinsics.areEqual(this.text, confirmSettings.text) && Intrinsics.areEqual(this.okText, confirmSettings.okText) && this.onlyCloseByOkButtonTap == confirmSettings.onlyCloseByOkButtonTap) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Combines the fields with the usual multiply-by-31 scheme, counting null as 0 and the
         * flag as 1 or 0. Example: title "a" (hash 97), text "", okText null and flag true give
         * ((97*31+0)*31+0)*31+1 = 2889728.
         */
        public int hashCode() {
            String title = this.title;
            int okHash = 0;
            int titleHash = (title != null ? title.hashCode() : 0) * 31;
            String text = this.text;
            int textHash = (titleHash + (text != null ? text.hashCode() : 0)) * 31;
            String okText = this.okText;
            if (okText != null) {
                okHash = okText.hashCode();
            }
            int combined = (textHash + okHash) * 31;
            boolean onlyClose = this.onlyCloseByOkButtonTap;
            return combined + (onlyClose ? 1 : 0);
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("TextSettings(title=").append(this.title).append(", text=").append(this.text).append(", okText=").append(this.okText).append(", onlyCloseByOkButtonTap=");
            builder.append(this.onlyCloseByOkButtonTap);
            builder.append(")");
            return builder.toString();
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Writes the settings under the same keys that onCreateDialog reads back. A null okText is
     * stored as null, so onCreateDialog falls back to common_ok.
     */
    public final void showWithSettings(ConfirmSettings confirmSettings) {
        Intrinsics.checkNotNullParameter(confirmSettings, "settings");
        Bundle bundle = new Bundle();
        bundle.putString("title", confirmSettings.title);
        bundle.putString("text", confirmSettings.text);
        bundle.putString("ok", confirmSettings.okText);
        bundle.putBoolean("close_only_by_ok_tap", confirmSettings.onlyCloseByOkButtonTap);
        // This only sets the arguments and does not show the fragment, so the caller still has to
        // add or show it before onCreateDialog runs.
        setArguments(bundle);
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        String okText;
        boolean closeOnlyByOkTap;
        // Arguments may be absent if the fragment was shown without showWithSettings, and every
        // read below then takes its default.
        Bundle arguments = getArguments();
        String text = "";
        String title;
        // A missing title or text becomes an empty string, because ConfirmSettings rejects null
        // for those two fields.
        if (arguments == null || (title = arguments.getString("title")) == null) {
            title = "";
        }
        if (arguments != null) {
            String argText = arguments.getString("text");
            if (argText != null) {
                text = argText;
            }
        }
        String argOk;
        if (arguments != null) {
            argOk = arguments.getString("ok");
        } else {
            argOk = null;
        }
        if (arguments != null) {
            // Bundle.getBoolean returns false for a missing key, so an unset flag leaves the
            // dialog cancelable.
            closeOnlyByOkTap = arguments.getBoolean("close_only_by_ok_tap");
        } else {
            closeOnlyByOkTap = false;
        }
        ConfirmSettings confirmSettings = new ConfirmSettings(title, text, argOk, closeOnlyByOkTap);
        String settingsOk = confirmSettings.okText;
        if (settingsOk == null) {
            okText = getString(R.string.common_ok);
            Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.common_ok)");
        } else {
            okText = settingsOk;
        }
        // The builder needs the hosting activity as its context, so a detached fragment ends in
        // the IllegalStateException at the bottom.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: throw Illega…Activity cannot be null\")");
            AlertDialog.Builder message = new AlertDialog.Builder(activity).setTitle(confirmSettings.title).setMessage(confirmSettings.text);
            message.setPositiveButton(okText, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int which) {
                    // The result goes to the fragment set through setTargetFragment, keyed by its
                    // request code. With no target set, the tap only closes the dialog, since
                    // AlertDialog buttons dismiss it by default.
                    Fragment target = ConfirmDialogFragment.this.getTargetFragment();
                    if (target != null) {
                        target.onActivityResult(ConfirmDialogFragment.this.getTargetRequestCode(), Activity.RESULT_OK, null);
                    }
                }
            });
            AlertDialog dialog = message.create();
            // Cancelling is blocked at both levels. setCancelable(false) on the DialogFragment
            // blocks the back key, and setCanceledOnTouchOutside(false) on the new dialog blocks
            // taps outside it, which leaves the OK button as the only way out.
            if (closeOnlyByOkTap) {
                setCancelable(false);
                Dialog currentDialog = getDialog();
                if (currentDialog != null) {
                    currentDialog.setCancelable(false);
                }
                dialog.setCanceledOnTouchOutside(false);
            }
            Intrinsics.checkNotNullExpressionValue(dialog, "result");
            return dialog;
        }
        throw new IllegalStateException("Activity cannot be null");
    }
}
