/*
 * Collects the native detail ad pool's state and shows a native ad in the detail screen's ad
 * frame. The acquired ad is cached in the fragment's extraField, so it is fetched at most once per
 * fragment and then reused on every later state change.
 */
package app.saber

import app.ads2.NativeAdPools
import app.ads.AdState
import app.ui.binding.NativeAdLargeBinding
import kotlinx.coroutines.flow.collectLatest
import app.ads.nativead.NativeAdUnit
import time.bomb.simulator.pranksounds.ui.screen.light_saber.LightSaberDetailFragment

class DetailLoadCoroutine(private val fragment: LightSaberDetailFragment) {

    suspend fun invoke() {
        val flow = NativeAdPools.nativeDetailPool.state
        // collectLatest cancels the block still running for an older state as soon as a newer one
        // arrives.
        flow.collectLatest { state ->
            if (state == AdState.Ready) {
                if (fragment.extraField == null) {
                    fragment.extraField = NativeAdPools.nativeDetailPool
                        .acquireAd(fragment.requireContext(), true) as NativeAdUnit
                }
            }
            // On any state except Shown, a cached ad is attached to binding.adContent.frame; with
            // nothing cached, nothing happens.
            if (state != AdState.Shown) {
                val ad = fragment.extraField
                if (ad != null) {
                    val binding = fragment.binding as NativeAdLargeBinding
                    ad.showAd(binding.adContent.frame)
                }
            }
        }
    }
}
