package app.ui.dialog.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.braterio.showroomg.R;

import g.l.d.c;
import g.l.d.e;

import i.r.b.g_2;

/**
 * Two-button text dialog that reports to its target fragment: -1 for the positive button and 0 for
 * the negative one.
 */
public final class TextDialogFragment extends c {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(i.r.b.e marker) {
        }
    }

    /**
     * Title and text are required. A null okText or cancelText means the shared common label is
     * shown instead.
     */
    public static final class TextSettings {
        public final String cancelText;
        public final String okText;
        public final String text;
        public final String title;

        public TextSettings(String title, String text, String okText, String cancelText) {
            g_2.d(title, "title");
            g_2.d(text, "text");
            this.title = title;
            this.text = text;
            this.okText = okText;
            this.cancelText = cancelText;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof TextSettings) {
                    TextSettings textSettings = (TextSettings) obj;
                    if (g_2.a((Object) this.title, (Object) textSettings.title) && g_2.a((Object) this.text, (Object) textSettings.text) && g_2.a((Object) this.okText, (Object) textSettings.okText) && g_2.a((Object) this.cancelText, (Object) textSettings.cancelText)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Uses the same fields as equals, combined with multiplier 31 and null counted as 0, so
         * equal settings hash alike.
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

    @Override // g.l.d.c
    public void D() {
        super.D();
    }

    @Override // g.l.d.c
    public Dialog f(Bundle bundle) {
        String okText;
        String cancelText;
        // Every argument is optional. A missing title or text becomes an empty string, and a
        // missing ok or cancel stays null until defaulted below.
        Bundle arguments = this.j;
        String text = "";
        String title;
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
        // Only null falls back to the common_ok resource; an empty string passed in is kept as
        // given.
        String settingsOk = textSettings.okText;
        if (settingsOk == null) {
            okText = a(R.string.common_ok);
            g_2.a(okText, "getString(R.string.common_ok)");
        } else {
            okText = settingsOk;
        }
        String settingsCancel = textSettings.cancelText;
        if (settingsCancel == null) {
            cancelText = a(R.string.common_cancel);
            g_2.a(cancelText, "getString(R.string.common_cancel)");
        } else {
            cancelText = settingsCancel;
        }
        // With no activity there is nothing to build the dialog on, so control falls through to
        // the exception.
        e activity = j();
        if (activity != null) {
            AlertDialog.Builder message = new AlertDialog.Builder(activity).setTitle(textSettings.title).setMessage(textSettings.text);
            message.setPositiveButton(okText, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int which) {
                    // The result is only reported when a target fragment is set; otherwise the tap
                    // just closes the dialog.
                    Fragment target = TextDialogFragment.this.u();
                    if (target != null) {
                        target.a(TextDialogFragment.this.m, -1, null);
                    }
                }
            });
            message.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int which) {
                    Fragment target = TextDialogFragment.this.u();
                    if (target != null) {
                        target.a(TextDialogFragment.this.m, 0, null);
                    }
                }
            });
            AlertDialog dialog = message.create();
            if (dialog != null) {
                return dialog;
            }
        }
        throw new IllegalStateException("Activity cannot be null");
    }
}
