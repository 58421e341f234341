/*
 * Moves the intro pager forward one page when an ad completes. Both action values run the same
 * step, and a binding that is not IntroBinding throws.
 */
package app.ui

import app.ui.binding.IntroBinding
import time.bomb.simulator.pranksounds.ui.activity.IntroActivity
import adcore.AdListener2

class AdAdvanceListener(val activity: IntroActivity, val action: Int) : AdListener2() {
    override fun onAdCompleted(adUnitId: String) {
        when (action) {
            0 -> {
                (activity.binding as IntroBinding).viewPager.currentItem += 1
            }
            else -> {
                (activity.binding as IntroBinding).viewPager.currentItem += 1
            }
        }
    }
}
