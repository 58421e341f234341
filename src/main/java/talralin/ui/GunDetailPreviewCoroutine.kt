/*
 * Binds the pooled detail native ad to the fragment for one observed AdState stored in value.
 */
package talralin.ui

import app.ads.AdState
import app.ads.nativead.NativeAdUnit
import app.ads2.NativeAdPools
import time.bomb.simulator.pranksounds.ui.screen.gun.GunDetailFragment

class GunDetailPreviewCoroutine(val detailFragment: GunDetailFragment) {
    var value: AdState? = null
    fun preview() {
        val adSate = value
        // An ad is acquired only once: a loader already on the fragment is reused across later
        // Ready states.
        if (adSate == AdState.Ready) {
            if (detailFragment.adLoader == null) {
                val context = detailFragment.requireContext()
                val nativeAdUnit: NativeAdUnit  = NativeAdPools.nativeDetailPool.acquireAd(context,true) as NativeAdUnit
                detailFragment.adLoader = nativeAdUnit
            }
        }
        // Any state other than Shown, including null, asks the existing loader to show into the ad
        // container; with no loader the call is skipped.
        if (adSate != AdState.Shown) {
            detailFragment.adLoader?.showAd(detailFragment.binding!!.nativeAdLayout.adContainer)
        }
    }
}
