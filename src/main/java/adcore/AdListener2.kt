package adcore

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo

/**
 * Base of every ad event listener of the ad layer (pools, units, splash and full-screen natives).
 * Each event does nothing unless a subclass overrides it.
 */
open class AdListener2 {
    open fun onAdLoaded(adUnitId: String) {}
    open fun onAdImpression(adUnitId: String) {}
    open fun onAdShown(adUnitId: String) {}
    open fun onAdClicked(adUnitId: String) {}
    open fun onAdDismissed(adUnitId: String) {}
    open fun onAdClosed() {}
    open fun onAdReleased() {}
    open fun onAdFailedToLoad(adUnitId: String, error: AdError) {}
    open fun onAdFailedToShow(adUnitId: String, error: AdError?) {}
    open fun onPaidEvent(adValue: AdValue?, responseInfo: ResponseInfo?) {}
    open fun onDone(adUnitId: String) {}
    open fun onAdUnavailable() {}
    open fun onAdsListShouldBurnt() {}
    open fun onAdCompleted(adUnitId: String) {}
}
