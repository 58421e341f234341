/*
 * Handles the result of a consent-info update for SplashActivity. On failure it logs the error
 * code and message, cancels the activity's pending init job and moves on from the splash. On
 * success it asks the User Messaging Platform to load and show the consent form only when one is
 * required.
 */
package app.ui;

import android.util.Log;

import kotlinx.coroutines.Job;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Arrays;

import time.bomb.simulator.pranksounds.ui.activity.SplashActivity;

public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final SplashActivity activity;

    public ConsentUpdateListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        int value = SplashActivity.DEFAULT_VALUE;
        Log.w("@@@XXX", String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.getErrorCode()), formError.getMessage()}, 2)));

        // The job is cancelled before navigating so its work stops before the splash moves on; a
        // null job is skipped.
        Job initJob = this.activity.initJob;

        if (initJob != null) {
            initJob.cancel(null);
        }
        this.activity.navigateAfterConsent();
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        int value = SplashActivity.DEFAULT_VALUE;
        SplashActivity splashActivity = this.activity;
        // The form is shown over the splash activity itself, and ConsentDismissListener is given
        // the same activity.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(splashActivity, new ConsentDismissListener(splashActivity));
    }
}
