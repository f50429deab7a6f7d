package app.userprofile;

import android.graphics.Bitmap;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AvatarBindLambda extends Lambda implements Function1 {
    public final UserProfileBottomSheet this$0;

    public AvatarBindLambda(UserProfileBottomSheet userProfileBottomSheet) {
        super(1);
        this.this$0 = userProfileBottomSheet;
    }

    @Override
    public Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ShapeableImageView shapeableImageView = UserProfileBottomSheet.getViewDataBinding(this.this$0).accountImage;
        // The bitmap is set with no null check, so whatever the event carries replaces the current
        // avatar.
        UserProfileBottomSheet.getViewDataBinding(this.this$0).accountImage.setImageBitmap(bitmap);
        return Unit.INSTANCE;
    }
}
