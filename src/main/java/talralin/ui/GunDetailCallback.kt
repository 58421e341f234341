/*
 * Runs one of three gun detail actions selected by type: firing one shot, hiding the effect image,
 * or triggering back navigation. Back navigation is delayed by 500 ms through GunDetailRunnable
 * when the fragment is not yet added, since requireActivity would throw then.
 */
package talralin.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import time.bomb.simulator.pranksounds.ui.screen.gun.GunDetailFragment

class GunDetailCallback(val detailFragment: GunDetailFragment, val type: Int) : Function0<Unit> {

    override fun invoke() {
        when (type) {
            0 -> detailFragment.fireSingle(detailFragment.gun)
            1 -> {
                detailFragment.binding?.effectImage?.visibility = View.INVISIBLE
            }
            else -> {
                if (!detailFragment.isAdded) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        GunDetailRunnable(detailFragment, 0),
                        500
                    )
                } else {
                    detailFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
