/*
 * Keeps a set of ad units and serves the first ready one. When none is ready and a retry is asked
 * for, it starts a reload in its own main-thread coroutine scope. The constructor picks a mode: 0
 * for app-open units under a fixed pool name, 1 for native units under a name the caller gives,
 * and 2 for native units under a fixed name. acquireAd reads each unit's readiness and may call
 * loadAds. loadAds checks the inherited status and enable flag, then launches loaders that are
 * handed this pool. Every constructor sets the Alternative strategy, under which a load launches a
 * single AdPoolLoader.
 */
package app.ads

import android.content.Context
import android.util.Log
import adcore.AdListener2
import ads.AdLoadStrategy
import adcore.AdLoadUtil
import ads.AdUnit
import app.ads.loader.AdPoolLoader
import app.ads.loader.SingleAdLoader
import app.ads.nativead.NativeAdUnit
import app.ads.AppOpenAdUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AdPool : AdLoadUtil {
    /**
     * Selects the branch taken in acquireAd and loadAds; only the app-open constructor sets 0, and
     * the two native constructors set 1 and 2.
     */
    val mode: Int
    /**
     * Used in log lines here, and by InterstitialAdCallback as the prefix of the clicked and
     * impression events.
     */
    val poolName: String
    val adLoadStrategy: AdLoadStrategy
    val TAG: String

    /**
     * The spread into arrayOf copies the caller's array, so later changes to it do not reach the
     * pool. Each pool builds its own scope on the main dispatcher with a SupervisorJob, so one
     * failed loader coroutine does not cancel its siblings.
     */
    constructor(units: Array<AppOpenAdUnit>, enable: Boolean) : super(
        arrayOf<AppOpenAdUnit>(*units),
        enable,
        CoroutineScope(Dispatchers.Main.plus(SupervisorJob()))
    ) {
        mode = 0
        poolName = "app_open_manager"
        adLoadStrategy = AdLoadStrategy.Alternative
        TAG = "ads_AppOpenAdPool"
    }

    constructor(units: Array<NativeAdUnit>, poolName: String, enable: Boolean) : super(
        arrayOf<NativeAdUnit>(*units),
        enable,
        CoroutineScope(Dispatchers.Main.plus(SupervisorJob()))
    ) {
        mode = 1
        this.poolName = poolName
        adLoadStrategy = AdLoadStrategy.Alternative
        TAG = "ads_NativeAdPool"
    }

    constructor(units: Array<NativeAdUnit>, enable: Boolean) : super(
        arrayOf<NativeAdUnit>(*units),
        enable,
        CoroutineScope(Dispatchers.Main.plus(SupervisorJob()))
    ) {
        mode = 2
        poolName = "native_ob1_pool"
        adLoadStrategy = AdLoadStrategy.Alternative
        TAG = "ads_NativeAdPool"
    }

    /**
     * Returns the first unit, in array order, whose isReady is true, or null. Mode 0 does not
     * check the enable flag here, and a miss with retry reloads with a 30000 delay and 2 tries. In
     * modes 1 and 2 a disabled pool returns null at once, and a miss with retry reloads with the
     * default arguments of loadAds.
     */
    override fun acquireAd(context: Context, retry: Boolean): AdUnit? {
        when (mode) {
            0 -> {
                for (unit in units as Array<AppOpenAdUnit>) {
                    if (unit.isReady) {
                        return unit
                    }
                }
                // A reload is requested only after every unit was found not ready; null is
                // returned at once without waiting for the load.
                if (retry) {
                    loadAds(context, 30000, 2, null)
                }
                return null
            }
            else -> {
                if (enable) {
                    for (unit in units as Array<NativeAdUnit>) {
                        if (unit.isReady) {
                            return unit
                        }
                    }
                    if (retry) {
                        loadAds(context)
                    }
                }
                return null
            }
        }
    }

    /**
     * Starts a load only when the pool is enabled and its inherited status is neither Loading nor
     * Ready, so repeated calls while a load runs or an ad waits only log. The work runs later in
     * the launched coroutine, and this method returns at once.
     */
    override fun loadAds(
        context: Context,
        delay: Long,
        tries: Int,
        listener: AdListener2?
    ) {
        when (mode) {
            0 -> {
                if (enable) {
                    if (status == AdState.Loading || status == AdState.Ready) {
                        Log.i(
                            TAG,
                            "loadAds: " + poolName + " is already loading or ready: status=" + status
                        )
                    } else {
                        Log.i(TAG, "loadAds: $poolName")
                        when (adLoadStrategy) {
                            AdLoadStrategy.Parallel -> {
                                Log.i(TAG, "loadAdInParallel strategy")
                                for (unit in units as Array<AppOpenAdUnit>) {
                                    scope.launch(
                                        block = { SingleAdLoader(tries, delay, context, listener, unit)() }
                                    )
                                }
                            }

                            AdLoadStrategy.Alternative -> {
                                Log.i(TAG, "loadAdInAlternative strategy")
                                // AdPoolLoader receives the pool itself along with the caller's
                                // context and listener; mode 0 is the only mode that passes the
                                // listener on.
                                scope.launch(
                                    block = { AdPoolLoader(this@AdPool, context, delay, tries, listener)() }
                                )
                            }

                            else -> {}
                        }
                    }
                }
            }

            1 -> {
                if (enable) {
                    // Modes 1 and 2 give loaders the application context instead of the one passed
                    // in, and pass no listener, so the listener argument has no effect in these
                    // modes.
                    val applicationContext = context.applicationContext
                    if (status == AdState.Loading || status == AdState.Ready || !enable) {
                        Log.i(
                            TAG,
                            "loadAds: " + poolName + " is already loading or ready: status=" + status +
                                " or enable = " + enable
                        )
                    } else {
                        Log.i(TAG, "loadAds: $poolName")
                        when (adLoadStrategy) {
                            AdLoadStrategy.Parallel -> {
                                Log.i(TAG, "loadAd parallel strategy")
                                for (unit in units as Array<NativeAdUnit>) {
                                    scope.launch(
                                        block = { SingleAdLoader(tries, delay, applicationContext, null, unit)() }
                                    )
                                }
                            }

                            AdLoadStrategy.Alternative -> {
                                Log.i(TAG, "loadAd alternative strategy")
                                scope.launch(
                                    block = { AdPoolLoader(this@AdPool, applicationContext, delay, tries, null)() }
                                )
                            }

                            else -> {}
                        }
                    }
                }
            }

            else -> {
                if (enable) {
                    val applicationContext = context.applicationContext
                    if (status == AdState.Loading || status == AdState.Ready || !enable) {
                        Log.i(
                            TAG,
                            "loadAds: " + poolName + " is already loading or ready: status=" + status +
                                " or enable = " + enable
                        )
                    } else {
                        Log.i(TAG, "loadAds: $poolName")
                        when (adLoadStrategy) {
                            AdLoadStrategy.Parallel -> {
                                Log.i(TAG, "loadAd parallel strategy")
                                for ((index, unit) in (units as Array<NativeAdUnit>).withIndex()) {
                                    // only the last unit gets the retry count
                                    val unitTries = if (index == units.size - 1) tries else 0
                                    scope.launch(
                                        block = { SingleAdLoader(unitTries, delay, applicationContext, null, unit)() }
                                    )
                                }
                            }

                            AdLoadStrategy.Alternative -> {
                                Log.i(TAG, "loadAd alternative strategy")
                                scope.launch(
                                    block = { AdPoolLoader(this@AdPool, applicationContext, delay, tries, null)() }
                                )
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
