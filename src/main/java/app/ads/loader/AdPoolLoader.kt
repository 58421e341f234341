package app.ads.loader

import android.content.Context
import app.ads.AdPool
import app.ads.AdUnitHolder
import app.ads.model.AdListener2

/**
 * Loads each ad unit of the pool in turn until one reports success.
 */
class AdPoolLoader(
    private val pool: AdPool,
    private val context: Context,
    private val timeoutMillis: Long,
    private val adFormat: Int,
    private val request: AdListener2,
) {
    private var ads: Array<AdUnitHolder> = emptyArray()
    private var index: Int = 0
    private var count: Int = 0

    /**
     * Tries units in pool order and stops at the first whose loadAd returns true; an empty pool
     * loads nothing.
     */
    suspend operator fun invoke() {
        ads = pool.ads as Array<AdUnitHolder>
        count = ads.size
        index = 0
        // When no unit succeeds, index ends equal to count.
        while (index < count) {
            val unit = ads[index]
            if (unit.loadAd(context, timeoutMillis, adFormat, request)) break
            index++
        }
    }
}
