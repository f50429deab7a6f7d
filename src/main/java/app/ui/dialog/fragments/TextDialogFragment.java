/*
 * Shows a two-button dialog and tells a target fragment which button was tapped. onCreateDialog
 * reads the title, text, ok and cancel strings from the fragment arguments and builds an
 * AlertDialog from them. Missing title or text becomes an empty string, and missing labels come
 * from the common_ok and common_cancel resources. The positive button sends RESULT_OK and the
 * negative button sends RESULT_CANCELED to the target fragment's onActivityResult, along with the
 * target request code. Nothing here writes the arguments, so the caller must store them under
 * these keys.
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

public final class TextDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Value holder for the dialog contents. Title and text must be non-null, while a null okText
     * or cancelText selects the default label.
     */
    public static final class TextSettings {
        public final String cancelText;
        public final String okText;
        public final String text;
        public final String title;

        public TextSettings(String title, String text, String okText, String cancelText) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(text, "text");
            this.title = title;
            this.text = text;
            this.okText = okText;
            this.cancelText = cancelText;
        }

        /**
         * Equal only when all four strings match, with two nulls counting as a match.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof TextSettings) {
                    TextSettings textSettings = (TextSettings) obj;
                    if (Intrinsics.areEqual(this.title, textSettings.title) && Intrinsics.areEqual(this.text, textSettings.text) && Intrinsics.areEqual(this.okText, textSettings.okText) && Intrinsics.areEqual(this.cancelText, textSettings.cancelText)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Combines the four fields in order with multiply-by-31, and each null adds 0. Example:
         * title "a" (97), text "", and null okText and cancelText give ((97*31)*31)*31 = 2889727.
         */
        public int hashCode() {
            String title = this.title;
            int cancelHash = 0;
            int titleHash = (title != null ? title.hashCode() : 0) * 31;
            String text = this.text;
            int textHash = (titleHash + (text != null ? text.hashCode() : 0)) * 31;
            String okText = this.okText;
            int okHash = (textHash + (okText != null ? okText.hashCode() : 0)) * 31;
            String cancelText = this.cancelText;
            if (cancelText != null) {
                cancelHash = cancelText.hashCode();
            }
            return okHash + cancelHash;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("TextSettings(title=").append(this.title).append(", text=").append(this.text).append(", okText=").append(this.okText).append(", cancelText=");
            builder.append(this.cancelText);
            builder.append(")");
            return builder.toString();
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        String okText;
        String cancelText;
        // Without arguments every field takes its default: an empty title and text, and both
        // button labels from resources.
        Bundle arguments = getArguments();
        String text = "";
        String title;
        // Title and text are forced to non-null strings here because the TextSettings constructor
        // checks both.
        if (arguments == null || (title = arguments.getString("title")) == null) {
            title = "";
        }
        if (arguments != null) {
            String argText = arguments.getString("text");
            if (argText != null) {
                text = argText;
            }
        }
        String argOk = arguments != null ? arguments.getString("ok") : null;
        String argCancel = arguments != null ? arguments.getString("cancel") : null;
        TextSettings textSettings = new TextSettings(title, text, argOk, argCancel);
        String settingsOk = textSettings.okText;
        if (settingsOk == null) {
            okText = getString(R.string.common_ok);
            Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.common_ok)");
        } else {
            okText = settingsOk;
        }
        // Handled like okText, so a null label is replaced by the common_cancel resource.
        String settingsCancel = textSettings.cancelText;
        if (settingsCancel == null) {
            cancelText = getString(R.string.common_cancel);
            Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.common_cancel)");
        } else {
            cancelText = settingsCancel;
        }
        // A detached fragment has no activity and ends in the IllegalStateException below.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder message = new AlertDialog.Builder(activity).setTitle(textSettings.title).setMessage(textSettings.text);
            message.setPositiveButton(okText, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int which) {
                    // If no target fragment is set, tapping OK only closes the dialog.
                    Fragment target = TextDialogFragment.this.getTargetFragment();
                    if (target != null) {
                        target.onActivityResult(TextDialogFragment.this.getTargetRequestCode(), Activity.RESULT_OK, null);
                    }
                }
            });
            // Cancel reports RESULT_CANCELED. Closing the dialog with the back key or an outside
            // tap calls neither listener, so the target gets no result in that case.
            message.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int which) {
                    Fragment target = TextDialogFragment.this.getTargetFragment();
                    if (target != null) {
                        target.onActivityResult(TextDialogFragment.this.getTargetRequestCode(), Activity.RESULT_CANCELED, null);
                    }
                }
            });
            // create() builds the dialog without showing it, because DialogFragment shows the
            // returned dialog itself.
            AlertDialog dialog = message.create();
            if (dialog != null) {
                return dialog;
            }
        }
        throw new IllegalStateException("Activity cannot be null");
    }
}
