/*
 * Facade over a ScreenCaptureController held in userConfiguration. It forwards broadcast-info,
 * history, login and settings calls to the controller and exposes showComments as LiveData. Each
 * forwarding method reads userConfiguration at call time and throws Kotlin's
 * uninitialized-property exception if it is null, so the field must be set before any call.
 * updateUserInfo is the only method that also writes showComments, and it does so after handing
 * the settings to the controller.
 */
package app.auth.usecase;

import androidx.lifecycle.LiveData;

import app.broadcast.model.BroadcastHistory;
import app.broadcast.model.BroadcastInfo;
import app.broadcast.model.BroadcastSetting;
import app.broadcast.model.BroadcastSettingsInfo;
import app.capture.session.ScreenCaptureController;
import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoManager {

    /**
     * Not final, but showComments captured this instance in the constructor. Assigning a new
     * MutableLiveData here would detach it from what observers of showComments watch.
     */
    public MutableLiveData<Boolean> mutableShowComments;
    public final LiveData<Boolean> showComments;

    /**
     * Public and assigned from outside. It is null until then.
     */
    public ScreenCaptureController userConfiguration;

    public final void setStartedBroadcastInfo(Pair<BroadcastInfo, BroadcastSetting> info) {
        // A null pair is rejected before userConfiguration is even read.
        Intrinsics.checkNotNullParameter(info, "info");
        ScreenCaptureController configuration = this.userConfiguration;
        if (configuration != null) {
            // The pair's first value is passed before its second, matching setStartedBroadcastInfo's parameter
            // order.
            configuration.setStartedBroadcastInfo(info.getFirst(), info.getSecond());
        } else {
            // Always throws, so the method never returns normally without a controller.
            Intrinsics.throwUninitializedPropertyAccessException("userConfiguration");
            throw null;
        }
    }

    public final BroadcastHistory getBroadcastHistory() {
        ScreenCaptureController configuration = this.userConfiguration;
        if (configuration != null) {
            BroadcastHistory historySession = configuration.getBroadcastHistory();
            // Never returns null. With no history, it returns a new BroadcastHistory built from
            // an empty list and 0.
            return historySession != null ? historySession : new BroadcastHistory(kotlin.collections.CollectionsKt.emptyList(), 0L);
        }
        Intrinsics.throwUninitializedPropertyAccessException("userConfiguration");
        throw null;
    }

    public final boolean updateUserInfo(BroadcastSettingsInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        // The null argument check has already passed here, so a missing controller is the only
        // remaining way to fail.
        ScreenCaptureController configuration = this.userConfiguration;
        if (configuration != null) {
            // The session is stored before showComments is updated, so observers see showComments only
            // after the controller holds the new info.
            configuration.setBroadcastSettingsInfo(info);
            // LiveData.setValue must be called on the main thread, which makes updateUserInfo
            // main-thread only.
            this.mutableShowComments.setValue(info.showComments);
            // When the method returns normally it always returns true. A missing controller throws
            // instead of returning false.
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userConfiguration");
        throw null;
    }

    public final boolean isFirstLoginCompleted() {
        ScreenCaptureController configuration = this.userConfiguration;
        if (configuration != null) {
            return configuration.isFirstLoginCompleted();
        }
        Intrinsics.throwUninitializedPropertyAccessException("userConfiguration");
        throw null;
    }

    public final void setLoginSucceeded(boolean loginSucceeded) {
        ScreenCaptureController configuration = this.userConfiguration;
        if (configuration != null) {
            // The flag is passed through unchanged; showComments and other local state are
            // untouched.
            configuration.setLoginSucceeded(loginSucceeded);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userConfiguration");
            throw null;
        }
    }

    public final void removeStartedBroadcastInfo() {
        ScreenCaptureController configuration = this.userConfiguration;
        if (configuration != null) {
            // Only the controller is told. showComments keeps its last value after removal.
            configuration.removeStartedBroadcastInfo();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userConfiguration");
            throw null;
        }
    }

    public final void removeTitle() {
        ScreenCaptureController configuration = this.userConfiguration;
        if (configuration != null) {
            configuration.removeTitle();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userConfiguration");
            throw null;
        }
    }

    public final BroadcastSettingsInfo getUserInfo() {
        ScreenCaptureController configuration = this.userConfiguration;
        if (configuration != null) {
            // Returned as the controller gives it. Unlike getBroadcastHistory, there is no
            // fallback value here.
            return configuration.getBroadcastSettingsInfo();
        }
        Intrinsics.throwUninitializedPropertyAccessException("userConfiguration");
        throw null;
    }

    public UserInfoManager() {
        // showComments starts null rather than false and gets a value only from updateUserInfo.
        this.mutableShowComments = new MutableLiveData<>(null);
        // A read-only view of the same instance, so every setValue on mutableShowComments reaches
        // its observers.
        this.showComments = this.mutableShowComments;
    }
}
