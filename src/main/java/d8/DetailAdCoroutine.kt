package d8

import app.ads.AdState
import app.ads.nativead.NativeAdUnit
import app.ads2.NativeAdPools
import kotlinx.coroutines.flow.collectLatest
import time.bomb.simulator.pranksounds.ui.screen.taser_gun.TaserGunDetailFragment

/** The taser screen's native ad: takes a ready ad of the detail pool into adManager and shows it. */
class DetailAdCoroutine(private val fragment: TaserGunDetailFragment) {

    suspend fun invoke() {
        NativeAdPools.nativeDetailPool.state.collectLatest { state ->
            // An ad is taken from the pool only once, while none is held.
            if (state == AdState.Ready && fragment.adManager == null) {
                fragment.adManager = NativeAdPools.nativeDetailPool.acquireAd(fragment.requireContext(), true) as NativeAdUnit?
            }
            // The held ad is shown for every state except Shown, while the view exists.
            if (state != AdState.Shown) {
                val binding = fragment.binding
                if (binding != null) {
                    fragment.adManager?.showAd(binding.adContent.frame)
                }
            }
        }
    }
}
