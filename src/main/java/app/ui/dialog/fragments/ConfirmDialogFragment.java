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
 * Single-button confirm dialog that reports -1 to its target fragment on OK. It can be limited to
 * closing only through that button.
 */
public final class ConfirmDialogFragment extends c {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(i.r.b.e marker) {
        }
    }

    /**
     * Title and text are required; a null okText shows the common OK label.
     */
    public static final class ConfirmSettings {
        public final boolean onlyCloseByOkButtonTap;
        public final String okText;
        public final String text;
        public final String title;

        public ConfirmSettings(String title, String text, String okText, boolean onlyCloseByOkButtonTap) {
            g_2.d(title, "title");
            g_2.d(text, "text");
            this.title = title;
            this.text = text;
            this.okText = okText;
            this.onlyCloseByOkButtonTap = onlyCloseByOkButtonTap;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ConfirmSettings) {
                    ConfirmSettings confirmSettings = (ConfirmSettings) obj;
                    if (g_2.a((Object) this.title, (Object) confirmSettings.title) && g_2.a((Object) this.text, (Object) confirmSettings.text) && g_2.a((Object) this.okText, (Object) confirmSettings.okText) && this.onlyCloseByOkButtonTap == confirmSettings.onlyCloseByOkButtonTap) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * The boolean adds 1 or 0 after the last multiply by 31, covering the same fields that
         * equals compares.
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

    @Override // g.l.d.c
    public void D() {
        super.D();
    }

    /**
     * Writes the settings under the same keys that f reads back. A null okText is stored as null,
     * so f falls back to common_ok.
     */
    public final void showWithSettings(ConfirmSettings confirmSettings) {
        g_2.d(confirmSettings, "settings");
        Bundle bundle = new Bundle();
        bundle.putString("title", confirmSettings.title);
        bundle.putString("text", confirmSettings.text);
        bundle.putString("ok", confirmSettings.okText);
        bundle.putBoolean("close_only_by_ok_tap", confirmSettings.onlyCloseByOkButtonTap);
        e(bundle);
    }

    @Override // g.l.d.c
    public Dialog f(Bundle bundle) {
        String okText;
        boolean closeOnlyByOkTap;
        // With no arguments you get an empty title and text, the default OK label, and a dialog
        // that can be closed any way.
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
        String argOk;
        if (arguments != null) {
            argOk = arguments.getString("ok");
        } else {
            argOk = null;
        }
        if (arguments != null) {
            closeOnlyByOkTap = arguments.getBoolean("close_only_by_ok_tap");
        } else {
            closeOnlyByOkTap = false;
        }
        ConfirmSettings confirmSettings = new ConfirmSettings(title, text, argOk, closeOnlyByOkTap);
        String settingsOk = confirmSettings.okText;
        if (settingsOk == null) {
            okText = a(R.string.common_ok);
            g_2.a(okText, "getString(R.string.common_ok)");
        } else {
            okText = settingsOk;
        }
        e activity = j();
        if (activity != null) {
            g_2.a((Object) activity, "activity ?: throw Illega…Activity cannot be null\")");
            AlertDialog.Builder message = new AlertDialog.Builder(activity).setTitle(confirmSettings.title).setMessage(confirmSettings.text);
            message.setPositiveButton(okText, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int which) {
                    // Nothing is reported when no target fragment is set.
                    Fragment target = ConfirmDialogFragment.this.u();
                    if (target != null) {
                        target.a(ConfirmDialogFragment.this.m, -1, null);
                    }
                }
            });
            AlertDialog dialog = message.create();
            // When the flag is set, touching outside no longer closes the dialog, so the OK button
            // is the intended way out.
            if (closeOnlyByOkTap) {
                h0 = false;
                Dialog l0 = this.l0;
                if (l0 != null) {
                    l0.setCancelable(false);
                }
                dialog.setCanceledOnTouchOutside(false);
            }
            g_2.a(dialog, "result");
            return dialog;
        }
        throw new IllegalStateException("Activity cannot be null");
    }
}
