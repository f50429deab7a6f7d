/*
 * Click handler for the profile link button that opens the chosen SNS entry's url through the
 * sheet, which it reaches via the ProfileBindLambda.
 */
package app.userprofile;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.broadcast.model.SnsListItem;
import app.broadcast.model.UserProfile;

public final class ProfileLinkClickListener implements View.OnClickListener {
    /**
     * The entry fixed when ProfileBindLambda built this listener; each bind creates a new
     * listener.
     */
    public final SnsListItem link;
    public final ProfileBindLambda profileBind;

    public ProfileLinkClickListener(SnsListItem snsListItem, ProfileBindLambda profileBindLambda, UserProfile userProfile) {
        this.link = snsListItem;
        this.profileBind = profileBindLambda;
    }

    @Override
    public final void onClick(View view) {
        // Hands an ACTION_VIEW intent for this entry's url to the sheet's startActivity.
        this.profileBind.sheet.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.link.url)));
    }
}
