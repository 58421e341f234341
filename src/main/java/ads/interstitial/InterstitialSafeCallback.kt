/*
 * Wraps the caller's AdListener2 for one interstitial show, forwarding every event to the optional
 * delegate while adding pool side effects. It dismisses the pool's loading dialog at once when the
 * ad fails to show, and 500 ms after it shows. It stamps AdShowTimer.lastShowTime on impression
 * and on show when the pool's interval check is active. After a dismissal, it reloads the pool
 * when autoReload is set.
 */
package ads.interstitial

import adcore.AdListener2
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.ads.AdsInitializer
import ads.timer.AdShowTimer
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo

class InterstitialSafeCallback(val pool: InterstitialAdPool, val delegate: AdListener2?, val autoReload: Boolean, val activity: Activity) : AdListener2() {

    override fun onAdLoaded(adUnitId: String) {
        AdsInitializer.notifyAdLoaded()
        delegate?.onAdLoaded(adUnitId)
    }

    override fun onAdImpression(adUnitId: String) {
        // The same flag gates the check in showAds, so stamping here and checking there stay
        // paired.
        if (!pool.disableCrossIntervalWithOthers) {
            Log.i("ads_inter_safe_timer", "InterstitialSafeTimer -> set last time show")
            AdShowTimer.lastShowTime = System.currentTimeMillis()
        }
        delegate?.onAdImpression(adUnitId)
    }

    override fun onAdFailedToShow(adUnitId: String, adError: AdError?) {
        if (pool.loadingDialog != null) {
            try {
                Log.e("@@@XXX", "adShown adFailToShow loadingDialog = ${pool.timeoutMillis > 0L}")
                pool.loadingDialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        delegate?.onAdFailedToShow(adUnitId, adError)
    }

    override fun onAdFailedToLoad(adUnitId: String, error: AdError) {
        delegate?.onAdFailedToLoad(adUnitId, error)
    }

    override fun onAdDismissed(adUnitId: String) {
        delegate?.onAdDismissed(adUnitId)
        // Runs after the delegate hears of the dismissal, and the reload reuses the delegate as
        // its listener. loadAds skips the reload if the pool is already loading or ready.
        if (autoReload) {
            pool.loadAds(activity, callback = delegate)
        }
    }

    override fun onPaidEvent(adValue: AdValue?, responseInfo: ResponseInfo?) {
        delegate?.onPaidEvent(adValue, responseInfo)
    }

    override fun onAdShown(adUnitId: String) {
        // The dialog is dismissed 500 ms later on the main looper rather than at once, and any
        // exception from dismiss is printed, not rethrown.
        Handler(Looper.getMainLooper()).postDelayed({ try { pool.loadingDialog?.dismiss() } catch (e: Exception) { e.printStackTrace() } }, 500L)
        if (!pool.disableCrossIntervalWithOthers) {
            Log.i("ads_inter_safe_timer", "InterstitialSafeTimer -> set last time show")
            AdShowTimer.lastShowTime = System.currentTimeMillis()
        }
        delegate?.onAdShown(adUnitId)
    }

    override fun onAdReleased() {
        delegate?.onAdReleased()
    }
}
