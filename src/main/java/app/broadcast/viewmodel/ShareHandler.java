package app.broadcast.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.braterio.showroomg.R;
import com.braterio.showroomg.ui.broadcasting.BroadcastingFragment;

import app.auth.usecase.PublishState;
import app.broadcast.model.ShareLiveData;
import com.braterio.showroomg.activity.ShareSheetActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the share text from the room name and URL and passes it to ShareSheetActivity.shareToSns.
 */
public final class ShareHandler extends Lambda<Unit> implements Function1<ShareLiveData, Unit> {
    public final BroadcastingFragment fragment;

    public ShareHandler(BroadcastingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(ShareLiveData shareLiveData) {
        if (shareLiveData != null) {
            // shareSheetShown is set and updateBlur is called only when shareSheetShown was false,
            // so repeated shares do not call it again.
            PublishState publishState = BroadcastingFragment.getViewModel(fragment).secureScreenUseCase;
            if (!publishState.shareSheetShown) {
                publishState.shareSheetShown = true;
                publishState.updateBlur();
            }

            // Only the room name goes into the format string. With url "u", the result is the
            // formatted text followed by " u".
            String shareText = String.format(fragment.getString(R.string.broadcasting_share_text_format),
                    shareLiveData.roomName);
            shareText += " " + shareLiveData.url; // url は末尾に付ける
            Activity activity = fragment.requireActivity();
            Context applicationContext = activity.getApplicationContext();
            ShareSheetActivity.Companion.shareToSns(applicationContext, shareText, true);
        }
        return Unit.INSTANCE;
    }
}
