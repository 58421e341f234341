/*
 * Handles clicks on the gun detail screen. Type 0 fires a single shot only while isLoading is
 * true, stopping any ongoing fire first. Every other type sends a back press through the
 * activity's dispatcher.
 */
package talralin.ui

import android.view.View
import time.bomb.simulator.pranksounds.ui.screen.gun.GunDetailFragment

class GunDetailClickListener(val detailFragment: GunDetailFragment, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                if (detailFragment.isLoading) {
                    detailFragment.stopFiring()
                    detailFragment.fireSingle(detailFragment.gun)
                }
            }
            else -> {
                detailFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

}
