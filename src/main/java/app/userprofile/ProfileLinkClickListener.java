package app.userprofile;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.broadcast.model.SnsListItem;
import app.broadcast.model.UserProfile;

public final class ProfileLinkClickListener implements View.OnClickListener {
    public final SnsListItem $it;
    public final ProfileBindLambda this$0;

    public ProfileLinkClickListener(SnsListItem snsListItem, ProfileBindLambda profileBindLambda, UserProfile userProfile) {
        this.$it = snsListItem;
        this.this$0 = profileBindLambda;
    }

    @Override
    public final void onClick(View view) {
        // Hands an ACTION_VIEW intent for this entry's url to the sheet's startActivity.
        this.this$0.this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.$it.url)));
    }
}
