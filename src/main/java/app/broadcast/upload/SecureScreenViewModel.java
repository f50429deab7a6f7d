/*
 * A ViewModel that only keeps the PublishState it is given and rejects null in its constructor. It
 * has no methods of its own, and its Companion is empty.
 */
package app.broadcast.upload;

import androidx.lifecycle.ViewModel;

import app.auth.usecase.PublishState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SecureScreenViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);
    public final PublishState secureScreenUseCase;

    public SecureScreenViewModel(PublishState secureScreenUseCase) {
        Intrinsics.checkParameterIsNotNull(secureScreenUseCase, "secureScreenUseCase");
        this.secureScreenUseCase = secureScreenUseCase;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
