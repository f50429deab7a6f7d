/*
 * One-argument callback that sets the given bitmap on the sheet's accountImage view and returns
 * Unit.
 */
package app.userprofile;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AvatarBindLambda extends Lambda implements Function1 {
    public final UserProfileBottomSheet sheet;

    public AvatarBindLambda(UserProfileBottomSheet userProfileBottomSheet) {
        super(1);
        this.sheet = userProfileBottomSheet;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Bitmap or null; anything else fails this cast.
        Bitmap bitmap = (Bitmap) obj;
        UserProfileBottomSheet.getViewDataBinding(this.sheet).accountImage.setImageBitmap(bitmap);
        return Unit.INSTANCE;
    }
}
