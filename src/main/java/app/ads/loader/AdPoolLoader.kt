/*
 * Tries the pool's units in array order until one's loadAd returns true; later units are not
 * tried, and an empty pool makes no call.
 */
package app.ads.loader

import android.content.Context
import adcore.AdListener2
import adcore.AdLoadUtil
import ads.AdUnit

/**
 * Loads each ad unit of the pool in turn until one reports success.
 */
class AdPoolLoader(
    private val pool: AdLoadUtil,
    private val context: Context,
    private val timeoutMillis: Long,
    private val adFormat: Int,
    private val request: AdListener2?,
) {
    private var ads: Array<out AdUnit> = emptyArray()
    /**
     * Left at the position of the unit that succeeded, or equal to count when none did.
     */
    private var index: Int = 0
    private var count: Int = 0

    suspend operator fun invoke() {
        ads = pool.units
        count = ads.size
        index = 0
        while (index < count) {
            val unit = ads[index]
            if (unit.loadAd(context, timeoutMillis, adFormat, request)) break
            index++
        }
    }
}
