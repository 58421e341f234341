/*
 * Requests an app-open ad on the main thread and suspends until AppOpenLoadCallback resumes the
 * continuation. The unit, the listener and the continuation all go to that callback, so it reports
 * the result and ends the wait.
 */
package app.ads

import adcore.AdListener2
import ads.AdUnit
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** An app-open ad unit of the app-open pool; [ad] holds the loaded AppOpenAd. */
class AppOpenAdUnit(adUnitId: String, name: String) : AdUnit(adUnitId, name) {
    val poolName = "app_open_manager"
    /**
     * request just returns the unit's name under another property.
     */
    val request: String get() = name
    override val logTag = "ads_AppOpenAdUnit"

    override suspend fun requestAd(context: Context, listener: AdListener2?): Any? = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine<AppOpenAd?> { continuation ->
            AppOpenAd.load(context, adUnitId, AdRequest.Builder().build(), AppOpenLoadCallback(this@AppOpenAdUnit, listener, continuation))
        }
    }
}
