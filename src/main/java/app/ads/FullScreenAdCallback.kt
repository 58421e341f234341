/*
 * Adapts full-screen ad events to one of three receivers, choosing the receiver and the casts by
 * mode on every callback. The first constructor takes the mode from the caller, and the second
 * always sets mode 1. In each mode-0 and mode-2 branch, the framework's super method runs before
 * the owner is notified.
 */
package app.ads

import android.util.Log
import adcore.AdListener2
import ads.AdUnit
import ads.interstitial.InterstitialUnit
import app.ads.AppOpenAdUnit
import ads.interstitial.InterstitialSafeCallback
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.mediation.MediationInterstitialListener

/**
 * Mode 0 pairs an InterstitialAdCallback with an AppOpenAdUnit. Mode 1 pairs an
 * AbstractAdViewAdapter with a MediationInterstitialListener. Mode 2 pairs an
 * InterstitialSafeCallback with an InterstitialUnit. In modes 0 and 2 the owner must be non-null and
 * of the matching type, or the casts throw.
 */
class FullScreenAdCallback : FullScreenContentCallback {
    /**
     * Fixed at construction. Values other than 0 and 1 fall into the mode-2 branches of the
     * dismiss and show callbacks, and into plain super calls in the others.
     */
    val mode: Int
    val target: Any
    val owner: Any?

    constructor(owner: AdListener2?, target: AdUnit, mode: Int) : super() {
        this.mode = mode
        this.owner = owner
        this.target = target
    }

    constructor(owner: AbstractAdViewAdapter, target: MediationInterstitialListener) : super() {
        this.mode = 1
        this.owner = owner
        this.target = target
    }

    /**
     * Mode 2 also reports the click to AdsInitializer after notifying the owner; mode 1 only runs
     * the base method.
     */
    override fun onAdClicked() {
        when(mode) {
            0 -> {super.onAdClicked()
                (owner as InterstitialAdCallback).onAdClicked((target as AppOpenAdUnit).adUnitId);}
            2 -> {super.onAdClicked()
                (owner as InterstitialSafeCallback).onAdClicked((target as InterstitialUnit).adUnitId);
                AdsInitializer.onAdClicked()}
            else -> super.onAdClicked()
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when(mode) {
            0 -> {super.onAdDismissedFullScreenContent()
                (owner as InterstitialAdCallback).onAdDismissed((target as AppOpenAdUnit).adUnitId);}
            // Mode 1 forwards the dismissal to the mediation listener as a close, passing the
            // adapter, and skips the base method.
            1 -> (target as MediationInterstitialListener).onAdClosed(owner as AbstractAdViewAdapter)
            else -> {super.onAdDismissedFullScreenContent()
                (owner as InterstitialSafeCallback).onAdDismissed((target as InterstitialUnit).adUnitId);}
        }
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        when(mode) {
            0 -> {super.onAdFailedToShowFullScreenContent(p0)
                (owner as InterstitialAdCallback).onAdFailedToShow((target as AppOpenAdUnit).adUnitId, p0);}
            // On a show failure, mode 2 tells the owner the ad closed before reporting the failure
            // with the unit id.
            2 -> {Log.i("@@@XXX", "ads_IntersAdUnit onAdFailedToShowFullScreenContent")
                super.onAdFailedToShowFullScreenContent(p0)
                (owner as InterstitialSafeCallback).onAdClosed()
                (owner as InterstitialSafeCallback).onAdFailedToShow((target as InterstitialUnit).adUnitId, p0)
            }
            else -> super.onAdFailedToShowFullScreenContent(p0)
        }
    }

    override fun onAdImpression() {
        when(mode) {
            // The unit's state is set to Shown before the owner hears of the impression, so a
            // handler that reads the state sees the new value.
            0 -> {super.onAdImpression()
                (target as AppOpenAdUnit).stateHolder.value = AdState.Shown
                (owner as InterstitialAdCallback).onAdImpression((target as AppOpenAdUnit).adUnitId);}
            2 -> {super.onAdImpression()
                (target as InterstitialUnit).stateHolder.value = AdState.Shown
                (owner as InterstitialSafeCallback).onAdImpression((target as InterstitialUnit).adUnitId);}
            else -> super.onAdImpression()
        }
    }

    override fun onAdShowedFullScreenContent() {
        when(mode) {
            0 -> {super.onAdShowedFullScreenContent()
                (owner as InterstitialAdCallback).onAdShown((target as AppOpenAdUnit).adUnitId);}
            // Mode 1 reports the open to the mediation listener with the adapter and skips the
            // base method.
            1 -> {(target as MediationInterstitialListener).onAdOpened(owner as AbstractAdViewAdapter)}
            else -> {super.onAdShowedFullScreenContent()
                (owner as InterstitialSafeCallback).onAdClosed()
                (owner as InterstitialSafeCallback).onAdShown((target as InterstitialUnit).adUnitId);}
        }
    }
}
