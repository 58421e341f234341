package bombdetail

import android.view.View
import app.ads.AdState
import app.ads.nativead.NativeAdUnit
import app.ads2.NativeAdPools
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import time.bomb.simulator.pranksounds.ui.screen.time_bomb.BombDetailFragment

/**
 * The bomb detail screen's native ad: follows the detail pool, takes one ad when the pool is
 * ready and shows it in nativeContainer.
 */
class DetailNativeTask(val fragment: BombDetailFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        NativeAdPools.nativeDetailPool.state.collectLatest { state ->
            // One ad is taken; later Ready states reuse it.
            if (state == AdState.Ready && fragment.countdownHelper == null) {
                fragment.countdownHelper =
                    NativeAdPools.nativeDetailPool.acquireAd(fragment.requireContext(), true) as? NativeAdUnit
            }
            val binding = fragment.binding
            // No ad came: the slot is hidden.
            if (state == AdState.Failure) binding?.nativeContainer?.visibility = View.GONE
            if (state != AdState.Shown && binding != null) {
                fragment.countdownHelper?.showAd(binding.nativeContainer)
            }
        }
    }
}
