/*
 * When the consent form closes, this logs any form error and cancels the splash activity's
 * initJob. It then starts ads if consent allows ad requests, and otherwise moves on at once.
 */
package app.ui

import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import time.bomb.simulator.pranksounds.ui.activity.SplashActivity

class ConsentDismissListener(
    val activity: SplashActivity,
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        // Both fields are logged as null when the form closed without an error.
        Log.w(
            "@@@XXX",
            String.format(
                "%s: %s",
                *arrayOf<Any?>(
                    if (formError != null) formError.errorCode else null,
                    if (formError != null) formError.message else null,
                ),
            ),
        )
        activity.initJob?.cancel(null)

        val consentInfo = activity.consentInformation
        if (consentInfo.canRequestAds()) {
            activity.initAds()
        } else {
            activity.navigateAfterConsent()
        }
    }
}
