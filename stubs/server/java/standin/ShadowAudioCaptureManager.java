/*
 * Every playback-capture policy registers, under one fixed id, and reports success.
 */
package standin;

import android.media.AudioManager;
import android.media.audiopolicy.AudioPolicy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

/**
 * Stand-in for a device's audio service accepting an app's playback-capture policy: on a device,
 * AudioRecord.Builder with a playback capture configuration registers an audio policy with the
 * system, which Robolectric's audio service refuses. Registered for all tests in
 * robolectric.properties; the policy is accepted, so the capture AudioRecord is built.
 */
@Implements(AudioManager.class)
public class ShadowAudioCaptureManager extends ShadowAudioManager {
    @Implementation
    protected static int registerAudioPolicyStatic(AudioPolicy policy) {
        policy.setRegistration("standin-playback-capture");
        return AudioManager.SUCCESS;
    }
}
