/*
 * Handles the system back gesture for three detail screens, with type selecting the branch and
 * deciding what fragment and target must be cast to. Types 0 and 1 are the gun and taser screens:
 * target is an ObjectRef that receives the detail activity before the player is released and the
 * activity finishes. The bomb screen finishes only when its controls are showing; during a
 * countdown, back instead cancels the timer and restores the control layout. The callback is
 * enabled from construction, so every back press reaches it.
 */
package talralin.ui

import android.view.View
import androidx.activity.OnBackPressedCallback
import app.backdrop.BindingFragment
import app.ui.BaseActivity
import kotlin.jvm.internal.Ref
import level.LevelController
import time.bomb.simulator.pranksounds.ui.activity.time_bomb.BombDetailActivity
import time.bomb.simulator.pranksounds.ui.screen.gun.GunDetailFragment
import time.bomb.simulator.pranksounds.ui.screen.taser_gun.TaserGunDetailFragment
import time.bomb.simulator.pranksounds.ui.screen.time_bomb.BombDetailFragment

class GunDetailBackCallback(val fragment: BindingFragment<*>, val target: Any, val type: Int) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        when (type) {
            0 -> {
                // Casts throw ClassCastException if the caller paired a type with the wrong target
                // or fragment.
                val activitRef = target as Ref.ObjectRef<BaseActivity<*>?>
                val gunFragment = fragment as GunDetailFragment

                // Set before the activity check, so the flag is raised even when no detail
                // activity is found and nothing else happens.
                gunFragment.viewModel.backPressed.value = true

                val detailActivity = gunFragment.getDetailActivity()
                if (detailActivity != null) {
                    activitRef.element = detailActivity
                    detailActivity.releasePlayer()
                    // Firing is stopped and isActive cleared so pending shot tasks that check
                    // isActive do nothing after the screen closes.
                    gunFragment.stopFiring()
                    gunFragment.isActive = false
                    // requireActivity throws when the fragment has no host, so finishing is
                    // skipped for a detached fragment.
                    if (gunFragment.isAdded) {
                        gunFragment.requireActivity().finish()
                    }
                }
            }
            1 -> {
                val activitRef = target as Ref.ObjectRef<BaseActivity<*>?>
                val taserFragment = fragment as TaserGunDetailFragment

                taserFragment.viewModel.backPressed.value = true

                // The taser path does the same as the gun path minus stopFiring and the isActive
                // reset.
                val detailActivity = taserFragment.detailActivity
                if (detailActivity != null) {
                    activitRef.element = detailActivity
                    detailActivity.releasePlayer()
                    if (taserFragment.isAdded) {
                        taserFragment.requireActivity().finish()
                    }
                }
            }
            else -> {
                // In this branch target is the activity itself rather than a reference holder.
                val bombActivity = target as BombDetailActivity
                val bombFragment = fragment as BombDetailFragment
                val binding = bombFragment.binding
                // A null binding falls through to the reset branch, where the binding-based steps
                // become no-ops but the player and timer are still stopped.
                if (binding != null && binding.controlLayout.visibility == View.VISIBLE) {
                    bombFragment.viewModel.backPressed.value = true
                    if (bombFragment.isAdded) {
                        bombActivity.finish()
                    }
                } else {
                    // Leave the running state and go back to the controls instead of closing
                    bombActivity.releasePlayer()
                    bombFragment.explodeTimer.cancel()
                    bombFragment.binding?.countdownLayout?.visibility = View.INVISIBLE
                    bombFragment.binding?.startLayout?.visibility = View.VISIBLE
                    bombFragment.binding?.controlLayout?.visibility = View.VISIBLE
                    // The level is reset both globally and on the fragment so the next countdown
                    // starts from defaultLevel.
                    LevelController.setLevel(bombFragment.defaultLevel)
                    bombFragment.currentLevel = bombFragment.defaultLevel
                }
            }
        }
    }
}
