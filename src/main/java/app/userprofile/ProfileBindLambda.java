/*
 * Fills the profile sheet from a loaded UserProfile: the name and description text, a link button
 * for the first SNS entry whose url contains "twitter", and the report button's visibility from
 * the sheet's arguments. A null profile changes nothing. The button's ProfileLinkClickListener
 * reaches the sheet back through this lambda.
 */
package app.userprofile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.broadcast.model.SnsListItem;
import app.broadcast.model.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ProfileBindLambda extends Lambda implements Function1 {
    /**
     * The sheet's arguments; only getCanReport is read here.
     */
    public final UserProfileBottomSheet.UserInfo args;
    public final UserProfileBottomSheet sheet;

    public ProfileBindLambda(UserProfileBottomSheet userProfileBottomSheet, UserProfileBottomSheet.UserInfo userInfo) {
        super(1);
        this.sheet = userProfileBottomSheet;
        this.args = userInfo;
    }

    @Override
    public Object invoke(Object obj) {
        UserProfile userProfile = (UserProfile) obj;
        if (userProfile != null) {
            TextView nameView = UserProfileBottomSheet.getViewDataBinding(this.sheet).userName;
            Intrinsics.checkNotNullExpressionValue(nameView, "viewDataBinding.userName");
            nameView.setText(userProfile.name);
            TextView descriptionView = UserProfileBottomSheet.getViewDataBinding(this.sheet).userDescription;
            Intrinsics.checkNotNullExpressionValue(descriptionView, "viewDataBinding.userDescription");
            descriptionView.setText(userProfile.description);
            ImageView imageView = UserProfileBottomSheet.getViewDataBinding(this.sheet).twitterButton;
            // The link icon is shown only for a Twitter entry.
            SnsListItem[] items = userProfile.snsListItem;
            // snsListItem must not be null; an empty array leaves twitterItem null and takes the
            // no-link branch.
            int length = items.length;
            SnsListItem twitterItem = null;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                }
                SnsListItem candidate = items[index];
                if ((StringsKt.contains(candidate.url, "twitter", false) ? candidate : null) != null) {
                    twitterItem = candidate;
                    break;
                }
                index++;
            }
            SnsListItem link = twitterItem;
            if (link != null) {
                imageView.setVisibility(View.VISIBLE);
                // The listener keeps the matched entry, so a click opens that url even if the
                // profile is bound again later.
                imageView.setOnClickListener(new ProfileLinkClickListener(link, this, userProfile));
            } else {
                // Without a link, the name loses all four margins, but only when its layout params
                // are margin params; any other kind is left alone.
                TextView marginNameView = UserProfileBottomSheet.getViewDataBinding(this.sheet).userName;
                Intrinsics.checkNotNullExpressionValue(marginNameView, "viewDataBinding.userName");
                ViewGroup.LayoutParams layoutParams = marginNameView.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                } else {
                    marginLayoutParams = null;
                }
                if (marginLayoutParams != null) {
                    marginLayoutParams.setMargins(0, 0, 0, 0);
                }
                // GONE takes the button out of the layout, unlike the INVISIBLE used for the
                // report button below.
                imageView.setVisibility(View.GONE);
            }
            ImageButton imageButton = UserProfileBottomSheet.getViewDataBinding(this.sheet).reportButton;
            Intrinsics.checkNotNullExpressionValue(imageButton, "viewDataBinding.reportButton");
            // XOR with true negates the flag: canReport true shows the button, while false makes
            // it INVISIBLE, so it still takes up space.
            imageButton.setVisibility(this.args.getCanReport() ^ true ? View.INVISIBLE : View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
