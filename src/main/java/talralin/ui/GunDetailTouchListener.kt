/*
 * Interprets touch events for two targets, chosen by type. Type 0 drives the gun trigger: press
 * marks the fragment active, locks the category list and starts shooting while isLoading is true,
 * and release or cancel undo each step. Other types schedule target's runnable after a 250 ms hold
 * inside its popup bounds and remove it on release.
 */
package talralin.ui

import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import o.D0_2
import time.bomb.simulator.pranksounds.ui.screen.gun.GunDetailFragment
import views.enable

class GunDetailTouchListener(val target: Any, val type: Int): View.OnTouchListener {
    override fun onTouch(v: View?, e: MotionEvent): Boolean {
        when(type) {
            0 -> {
                val detailFragment = target as GunDetailFragment
                if (e.action == MotionEvent.ACTION_UP) {
                    // Release clears isActive first so delayed GunDetailTask shots see the trigger
                    // is up.
                    detailFragment.isActive = false
                    Log.e("@@@XXX", "Gun up")
                    detailFragment.binding?.let {
                        it.categoryList.enable(enable = true)
                    }
                    // Buttons and firing are only touched while isLoading is true, matching the
                    // press branch that started them.
                    if (detailFragment.isLoading) {
                        detailFragment.binding?.let {
                            detailFragment.enableButtons()
                        }
                        detailFragment.stopFiring()
                    }
                } else if (e.action == MotionEvent.ACTION_DOWN) {
                    detailFragment.isActive = true
                    Log.e("@@@XXX", "Gun down")
                    detailFragment.binding?.let {
                        it.categoryList.enable(enable = false)
                    }
                    if (detailFragment.isLoading) {
                        detailFragment.binding?.let {
                            detailFragment.disableButtons()
                        }
                        detailFragment.startShooting(detailFragment.gun)
                    }
                }
                // Cancel is checked separately but repeats the release steps, so a gesture taken
                // over by a parent still stops firing and unlocks the list.
                if (e.action == MotionEvent.ACTION_CANCEL) {
                    detailFragment.isActive = false
                    Log.e("@@@XXX", "Gun cancel")
                    detailFragment.binding?.let {
                        it.categoryList.enable(enable = true)
                    }
                    if (detailFragment.isLoading) {
                        detailFragment.binding?.let {
                            detailFragment.enableButtons()
                        }
                        detailFragment.stopFiring()
                    }
                }
                // Returning true consumes every event, so the view does not also fire its own
                // click handling.
                return true
            }
            else -> {
                val dpopupHelper = target as D0_2
                val touchInterceptor: Runnable = dpopupHelper.r
                val handler: Handler = dpopupHelper.v
                val action = e.action
                // Coordinates are truncated to Int, and the bounds are half-open: with width 300,
                // x from 0 to 299 counts as inside.
                val x = e.x.toInt()
                val y = e.y.toInt()
                if (action == MotionEvent.ACTION_DOWN &&
                    dpopupHelper.z != null && dpopupHelper.z.isShowing()
                    && x >= 0 && x < dpopupHelper.z.getWidth()
                    && y >= 0 && y < dpopupHelper.z.getHeight()
                ) {
                    // The runnable fires only if no ACTION_UP removes it within 250 ms.
                    handler.postDelayed(touchInterceptor, 250L)
                } else if (action == MotionEvent.ACTION_UP) {
                    handler.removeCallbacks(touchInterceptor)
                }
                // Returning false lets the view's normal touch handling continue.
                return false
            }
        }
    }


}
