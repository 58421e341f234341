/*
 * Maps the checked radio button to the fragment's fireMode, then refreshes its fire listeners.
 * Only Shake also registers the shake listener, after the refresh. Any id other than burst, hold
 * or shake, including -1 when the group is cleared, selects Single. Nothing happens while binding
 * is null.
 */
package talralin.ui

import android.widget.RadioGroup
import time.bomb.simulator.pranksounds.ui.screen.gun.GunDetailFragment

class GunModeChangeListener(val detailFragment: GunDetailFragment) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkId: Int) {
        detailFragment.binding?.let {
            if (checkId == it.burstRadio.id) {
                detailFragment.fireMode = FireMode.Burst
                detailFragment.updateFireListeners()
            } else if (checkId == it.holdRadio.id) {
                detailFragment.fireMode = FireMode.Hold
                detailFragment.updateFireListeners()
            } else if (checkId == it.shakeRadio.id) {
                detailFragment.fireMode = FireMode.Shake
                detailFragment.updateFireListeners()
                detailFragment.registerShakeListener()
            } else {
                detailFragment.fireMode = FireMode.Single
                detailFragment.updateFireListeners()
            }
        }
    }
}
