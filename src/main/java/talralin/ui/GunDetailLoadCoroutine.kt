/*
 * Feeds each native-ad pool state into a new GunDetailPreviewCoroutine for the given fragment.
 * collectLatest cancels work for an older state when a newer one arrives, and load stays suspended
 * as long as collection runs.
 */
package talralin.ui

import app.ads2.NativeAdPools
import kotlinx.coroutines.flow.collectLatest
import time.bomb.simulator.pranksounds.ui.screen.gun.GunDetailFragment

class GunDetailLoadCoroutine(val detailFragment: GunDetailFragment) {
    suspend fun load() {
        NativeAdPools.nativeDetailPool.state.collectLatest { state ->
            val previewCoroutine = GunDetailPreviewCoroutine(detailFragment)
            previewCoroutine.value = state
            previewCoroutine.preview()
        }
    }
}
