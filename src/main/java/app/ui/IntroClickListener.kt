/*
 * Handles clicks on the intro screens by action. Action 2 moves the pager forward, sometimes
 * through a full-screen native ad. Every other action value opens MainActivity and leaves the
 * intro.
 */
package app.ui

import prefs.PreferenceHolder
import android.content.Intent
import android.view.View
import app.ui.binding.IntroBinding
import app.ui.callbacks.AdLoadHelper
import time.bomb.simulator.pranksounds.ui.activity.IntroActivity
import time.bomb.simulator.pranksounds.ui.activity.MainActivity

class IntroClickListener(val activity: IntroActivity, val action: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val i = Intent(activity, MainActivity::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(i)
                // The intro is finished so that pressing back from MainActivity does not return to
                // it.
                activity.finish()
            }
            1 -> {
                val i = Intent(activity, MainActivity::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(i)
                activity.finish()
            }
            2 -> {
                // On page 1 with 'native_full_ob1' on (default true), an ad is shown and
                // AdAdvanceListener moves the pager only when the ad reports completion. Page 2
                // works the same way with the ob2 flag and ad. In every other case the pager
                // advances at once, so a tap on page 0 goes straight to page 1.
                if (PreferenceHolder.preferences.getBoolean("native_full_ob1", true) && (activity.binding as IntroBinding).viewPager.currentItem == 1) {
                    AdLoadHelper.show(
                        activity,
                        "native_full_ob_1",
                        AdAdvanceListener(activity, 0)
                    )
                } else if (PreferenceHolder.preferences.getBoolean(
                        "native_full_ob2",
                        true
                    ) && (activity.binding as IntroBinding).viewPager.currentItem == 2
                ) {
                    AdLoadHelper.show(activity, "native_full_ob_2", AdAdvanceListener(activity, 1))
                } else {
                    (activity.binding as IntroBinding).viewPager.currentItem += 1
                }
            }
            else -> {
                val i = Intent(activity, MainActivity::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(i)
                activity.finish()
            }
        }
    }
}
