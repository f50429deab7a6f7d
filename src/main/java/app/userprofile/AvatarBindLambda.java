package app.userprofile;

import android.graphics.Bitmap;

import com.google.android.material.imageview.ShapeableImageView;

import i.r.a.l_2;
import i.r.b.h_2;

public final class AvatarBindLambda extends h_2 implements l_2 {
    public final UserProfileBottomSheet this$0;

    public AvatarBindLambda(UserProfileBottomSheet userProfileBottomSheet) {
        super(1);
        this.this$0 = userProfileBottomSheet;
    }

    @Override
    public Object b(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ShapeableImageView shapeableImageView = UserProfileBottomSheet.getViewDataBinding(this.this$0).avatarImage;
        // The bitmap is set with no null check, so whatever the event carries replaces the current
        // avatar.
        UserProfileBottomSheet.getViewDataBinding(this.this$0).avatarImage.setImageBitmap(bitmap);
        return i.l_2.a;
    }
}
