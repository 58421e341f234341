/*
 * Reacts to the end of an animation on the gun detail screen. Type 0 flips the flash off, restarts
 * the fragment's animatorSet and turns the flash back on; any other type only turns the flash off.
 */
package talralin.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import time.bomb.simulator.pranksounds.ui.screen.gun.GunDetailFragment

class GunDetailAnimatorListener(val detailFragment: GunDetailFragment, val type: Int) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0 -> {
                detailFragment.turnOffFlash()
                detailFragment.animatorSet.start()
                detailFragment.turnOnFlash()
            }
            else -> {
                detailFragment.turnOffFlash()
            }
        }
    }
}
