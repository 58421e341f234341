package ads.timer

import counters.CountApp

/**
 * Time of the last interstitial or app-open show, shared by the pools that take part in the common
 * interval, and that interval in ms (the remote value kept in CountApp).
 */
object AdShowTimer {
    var lastShowTime = 0L
    val interval: Long get() = CountApp.intervalImpression.toLong()
}
