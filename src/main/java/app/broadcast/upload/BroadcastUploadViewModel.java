/*
 * Holds a PublishController and passes screen-capture activity results on to its rtmpPublisher.
 * handleUploadResult wraps the result code and Intent in a ScreenCaptureIntentResult and hands it
 * to that publisher's handleResult. The publisher must be set on the controller before any result
 * arrives. The Companion is empty.
 */
package app.broadcast.upload;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

import app.auth.usecase.PublishController;
import app.capture.service.ScreenCaptureIntentResult;
import app.capture.service.ServiceBridge;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BroadcastUploadViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);
    public final PublishController uploadUseCase;

    public BroadcastUploadViewModel(PublishController uploadUseCase) {
        Intrinsics.checkParameterIsNotNull(uploadUseCase, "broadcastUploaderUseCase");
        this.uploadUseCase = uploadUseCase;
    }

    /**
     * resultCode and intent are passed through unchanged; this method does not check the intent
     * for null.
     */
    public final void handleUploadResult(int resultCode, Intent intent) {
        PublishController publishController = this.uploadUseCase;
        ScreenCaptureIntentResult intentResult = new ScreenCaptureIntentResult(resultCode, intent);
        Intrinsics.checkParameterIsNotNull(intentResult, "intentResult");
        ServiceBridge serviceBridge = publishController.rtmpPublisher;
        if (serviceBridge != null) {
            serviceBridge.handleResult(intentResult);
        } else {
            // An unset rtmpPublisher throws, naming that property, rather than dropping the
            // result.
            Intrinsics.throwUninitializedPropertyAccessException("rtmpPublisher");
            throw null;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
