/*
 * Immutable value that pairs an activity result code with its Intent and compares by value;
 * ServiceBridge.handleResult takes it.
 */
package app.capture.service;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenCaptureIntentResult {

	public final int resultCode;

	public final Intent data;

	public ScreenCaptureIntentResult(int resultCode, Intent data) {
		this.resultCode = resultCode;
		this.data = data;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof ScreenCaptureIntentResult) {
				ScreenCaptureIntentResult other = (ScreenCaptureIntentResult) o;
				// Intrinsics.areEqual treats two null Intents as equal, so two results with the
				// same code and no data are equal.
				if (this.resultCode == other.resultCode && Intrinsics.areEqual(this.data, other.data)) return true;
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// The hash is 31 × code hash + data hash, with 0 for a null Intent; for example, code -1
		// with null data gives -31.
		int result = Integer.hashCode(this.resultCode) * 31;
		Intent intent = this.data;
		return result + (intent != null ? intent.hashCode() : 0);
	}

	@Override
	public String toString() {
		return new StringBuilder("ScreenCaptureIntentResult(resultCode=").append(this.resultCode).append(", data=").append(this.data).append(")").toString();
	}
}
