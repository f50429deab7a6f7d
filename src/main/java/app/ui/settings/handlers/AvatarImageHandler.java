/*
 * Decodes the byte array passed to invoke into a bitmap and shows it in the fragment's avatar
 * image view. A null array leaves the current image unchanged.
 */
package app.ui.settings.handlers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.braterio.showroomg.ui.userSettings.UserSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AvatarImageHandler extends Lambda implements Function1 {
    public final UserSettingsFragment fragment;

    @Override
    public Object invoke(Object p1) {
        byte[] imageByte = (byte[]) p1;
        if (imageByte != null) {
            // decodeByteArray returns null when the bytes are not a decodable image, and that null
            // bitmap is still passed on to the view.
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
            fragment.binding.avatarImage.setImageBitmap(bitmap);
        }
        return Unit.INSTANCE;
    }

    public AvatarImageHandler(UserSettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
