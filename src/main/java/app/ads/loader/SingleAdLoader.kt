/*
 * Makes one loadAd call on a single unit with the given timeout and format, with no retry and no
 * check of the returned result.
 */
package app.ads.loader

import android.content.Context
import adcore.AdListener2
import ads.AdUnit

/**
 * Loads one ad unit once.
 */
class SingleAdLoader(private val adFormat: Int, private val timeoutMillis: Long, private val context: Context, private val request: AdListener2?, private val unit: AdUnit,){
    suspend operator fun invoke() {
        unit.loadAd(context, timeoutMillis, adFormat, request)
    }
}
