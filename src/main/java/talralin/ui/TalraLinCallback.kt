package talralin.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import time.bomb.simulator.pranksounds.ui.screen.gun.TalraLinFragment

/**
 * type picks the action: 0 fires once, 1 hides the effect image, and anything else leaves the
 * screen.
 */
class TalraLinCallback(val detailFragment: TalraLinFragment, val type: Int) : Function0<Unit> {

    override fun invoke() {
        when (type) {
            0 -> detailFragment.fireSingle(detailFragment.gun)
            1 -> {
                detailFragment.binding?.effectImage?.visibility = View.INVISIBLE
            }
            else -> {
                // When detached, it retries later through TalraLinRunnable, because
                // requireActivity would throw here.
                if (!detailFragment.isAdded) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        TalraLinRunnable(detailFragment, 0),
                        500
                    )
                } else {
                    detailFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
