/*
 * Loads a native ad through AdLoader and renders it into a slot's container. requestAd suspends on
 * the main thread until the SDK delivers a NativeAd or reports a failure. showAd later puts the
 * headline, body and ad into the container's NativeAdView and marks the unit Shown. destroy
 * releases the SDK ad before clearing the shared state.
 */
package app.ads.nativead

import adcore.AdListener2
import ads.AdUnit
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads.AdState
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import time.bomb.simulator.pranksounds.R

/**
 * A native ad unit. Clicks and load failures go to [callback]; [showAd] fills the native ad layout
 * (layout_native_ad) inside a slot's container.
 */
class NativeAdUnit(adUnitId: String, flag: Boolean, name: String, val callback: AdListener2) : AdUnit(adUnitId, name) {
    override val logTag = "ads_NativeAdUnit"

    override suspend fun requestAd(context: Context, listener: AdListener2?): Any? = withContext(Dispatchers.Main) {
        // A delivered ad resumes with it. A failure first tells both the fixed callback and the
        // per-load listener, then resumes with null.
        suspendCancellableCoroutine<NativeAd?> { continuation ->
            AdLoader.Builder(context, adUnitId)
                .forNativeAd { continuation.resume(it) }
                .withAdListener(object : AdListener() {
                    // Only callback hears of clicks; the per-load listener is not told.
                    override fun onAdClicked() {
                        callback.onAdClicked(adUnitId)
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        callback.onAdFailedToLoad(adUnitId, error)
                        listener?.onAdFailedToLoad(adUnitId, error)
                        continuation.resume(null)
                    }
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }

    /** Shows the loaded ad in [container] and stops its loading shimmer; without an ad nothing changes. */
    fun showAd(container: ViewGroup) {
        // Returns at once when no ad is loaded or the container has no NativeAdView, so the
        // shimmer keeps running.
        val nativeAd = ad as NativeAd? ?: return
        val adView = container.findViewById<NativeAdView>(R.id.nativeAdView) ?: return
        // A missing TextView sets that asset view to null, and its text is not filled.
        adView.headlineView = container.findViewById<TextView>(R.id.headline)?.apply { text = nativeAd.headline }
        adView.bodyView = container.findViewById<TextView>(R.id.body)?.apply { text = nativeAd.body }
        adView.setNativeAd(nativeAd)
        adView.visibility = View.VISIBLE
        container.findViewById<ShimmerFrameLayout>(R.id.shimmerAdView)?.apply { stopShimmer(); visibility = View.GONE }
        stateHolder.value = AdState.Shown
    }

    /**
     * Runs before super.destroy, because super sets ad to null and the SDK ad could no longer be
     * reached afterwards.
     */
    override fun destroy() {
        (ad as NativeAd?)?.destroy()
        super.destroy()
    }
}
