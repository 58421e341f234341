package holder

import ads.interstitial.InterstitialAdPool
import android.app.Dialog
import app.ads.globals.AdResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

/** State of the splash interstitial flow, shared by the splash screen and the ads.splash coroutines. */
object SplashHolder {
    var splashInters: InterstitialAdPool? = null
    var allowScreen: Class<*> = Any::class.java
    var loadJob: Job? = null
    var showJob: Job? = null
    /** Watchdog: after this long the splash goes on without its ad. */
    var timeoutMillis = 23000L
    /** Wait between the loading dialog and the show. */
    var adTimeoutMillis = 1000L
    var isDone = false
    var loadingDialog: Dialog? = null
    var adFailed = false
    val resultFlow = MutableStateFlow(AdResult.NONE)
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
}
