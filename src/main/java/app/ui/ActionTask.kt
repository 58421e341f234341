/*
 * Handles click actions chosen by kind: kinds 0 to 2 act on a SettingActivity target to share the
 * store link, open the rating dialog or open a web page, and every other kind treats the target as
 * a GunDetailFragment and fires a burst. The target is cast without checks, so the kind must match
 * the target's type or the cast throws ClassCastException.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import app.backdrop.ChoiceDialog
import app.callbacks.DispatchLambda
import databinding.FragmentGunDetailBinding
import talralin.ui.GunDetailTask
import java.util.Timer
import listener.ClickAction
import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.ui.activity.SettingActivity
import time.bomb.simulator.pranksounds.ui.screen.gun.GunDetailFragment
import tasks.FireTimerTask

class ActionTask(val target: Any, val kind: Int) : ClickAction() {
    override fun execute() {
        when (kind) {
            0 -> {
                val settingActivity = target as SettingActivity
                val packageName = settingActivity.packageName
                // The link is built from the running app's own package name, so it follows the
                // application id.
                val toSendString = "http://play.google.com/store/apps/details?id=$packageName"
                val subject = settingActivity.getString(R.string.share_game)
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                intent.putExtra(Intent.EXTRA_TEXT, toSendString)
                // An empty chooser title leaves the system's default heading on the share sheet.
                settingActivity.startActivity(Intent.createChooser(intent, ""))
            }
            1 -> {
                val settingActivity = target as SettingActivity
                // The star count goes to DispatchLambda kind 2: below 4 feedback, else the store.
                val dialog = ChoiceDialog(DispatchLambda(settingActivity, 2))
                dialog.show(settingActivity.supportFragmentManager, "RatingUsDialog")
            }
            2 -> {
                val settingActivity = target as SettingActivity
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://privacy-policy.example/")
                )
                settingActivity.startActivity(intent)
            }
            else -> {
                val fragment = target as GunDetailFragment
                // Firing goes ahead only while the fragment reports isLoading; otherwise the click
                // does nothing.
                if (!fragment.isLoading) return
                fragment.stopFiring()
                val gun = fragment.gun
                val activity = fragment.getDetailActivity() ?: return
                val burstResName = gun.sound + "_burst"
                // The raw resource name is the gun's sound plus "_burst", so sound "x" looks up
                // raw/x_burst; getIdentifier returns 0 when no such resource exists.
                val burstResId = fragment.resources.getIdentifier(burstResName, "raw", activity.packageName)
                activity.playSound(burstResId, false, GunDetailTask(activity, fragment))
                fragment.playFireAnimation(false)
                fragment.animateShot(false)
                fragment.startVibration()
                val binding = fragment.binding as FragmentGunDetailBinding?
                binding?.flashView?.setVisibility(0)
                // A cancelled java.util.Timer cannot take new tasks, so the old timer is cancelled
                // and replaced before anything is scheduled.
                fragment.timer.cancel()
                fragment.firing = true
                fragment.timer = Timer()
                val task = FireTimerTask(fragment, 1)
                // Runs FireTimerTask kind 1 after 100 ms and then every 100 ms, about ten times a
                // second, until this timer is cancelled.
                fragment.timer.scheduleAtFixedRate(task, 100L, 100L)
            }
        }
    }
}
