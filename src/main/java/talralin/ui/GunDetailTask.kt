/*
 * Bundles a deferred action with two operands, picked by type, so it can be posted and run later.
 * Type 0 shoots only if the fragment is still active, type 1 hands GunDetailRunnable type 2 to the
 * activity's UI thread, and other types locate the bomb detail activity and run a follow-up on its
 * UI thread.
 */
package talralin.ui

import android.app.Activity
import kotlin.jvm.internal.Ref
import time.bomb.simulator.pranksounds.data.model.Gun
import time.bomb.simulator.pranksounds.ui.activity.gun.TalraLinActivity
import time.bomb.simulator.pranksounds.ui.screen.gun.GunDetailFragment
import time.bomb.simulator.pranksounds.ui.screen.time_bomb.BombDetailFragment

class GunDetailTask : Function0<Unit> {
    val type: Int
    val first: Any
    val second: Any

    /**
     * Convenience form that always builds type 1, storing the fragment as first and the activity
     * as second.
     */
    constructor(activity: TalraLinActivity, fragment: GunDetailFragment) {
        type = 1
        first = fragment
        second = activity
    }
    constructor(type: Int, first: Any, second: Any) {
        this.type = type
        this.first = first
        this.second = second
    }

    override fun invoke() {
        when (type) {
            0 -> { //GunDetailFragment
                val detailFragment = first as GunDetailFragment
                val gun = second as Gun

                // isActive is cleared on finger release or cancel, so a task that runs after
                // release does not start shooting.
                if (detailFragment.isActive) {
                    detailFragment.startShooting(gun)
                }
            }
            1 -> {
                (second as TalraLinActivity).runOnUiThread(GunDetailRunnable(first as GunDetailFragment, 2))
            }
            else -> { //BombDetailFragment
                // The reference is filled only when the activity is found; otherwise nothing runs.
                val activitRef = first as Ref.ObjectRef<Activity?>
                val bombFragment = second as BombDetailFragment
                val detailActivity = bombFragment.getBombDetailActivity()
                if (detailActivity != null) {
                    activitRef.element = detailActivity
                    detailActivity.runOnUiThread(com.vungle.ads.internal.d_2(9, bombFragment, activitRef))
                }
            }
        }
    }
}
