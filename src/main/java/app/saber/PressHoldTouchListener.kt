/*
 * Turns a press and hold on a view into the light saber effect of the detail screen. ACTION_DOWN
 * sets the fragment's isActive flag, restarts its frame animation as a loop, starts a repeating
 * vibration when the vibrate preference allows, plays the long saber sound through the activity
 * and shows image5 and image3; ACTION_UP or ACTION_CANCEL undoes each step. The isActive flag it
 * maintains is what DetailActionHandler and DetailBackCallback check to ignore clicks and back
 * presses during a hold.
 */
package app.saber

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import app.ui.binding.NativeAdLargeBinding
import kotlin.jvm.internal.Ref
import prefs.PreferenceHolder
import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.ui.activity.light_saber.LightSaberDetailActivity
import time.bomb.simulator.pranksounds.ui.screen.light_saber.LightSaberDetailFragment
import android.os.VibrationEffect

class PressHoldTouchListener(
    private val fragment: LightSaberDetailFragment,
    private val activityRef: Ref.ObjectRef<Any?>
) : View.OnTouchListener {

    // The screen passes its activity, which the listener reads through the ref.
    constructor(fragment: LightSaberDetailFragment, activity: LightSaberDetailActivity) :
        this(fragment, Ref.ObjectRef<Any?>().apply { element = activity })

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // CANCEL is handled like UP, so the effect also stops when a parent view takes the gesture
        // away.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            // Released: stop animation, sound and vibration and hide the blade
            fragment.animationDrawable.stop()
            (activityRef.element as LightSaberDetailActivity).releasePlayer()
            // The vibration started on press repeats until cancelled, so it has to be stopped
            // here.
            fragment.stopVibration()
            fragment.isActive = false
            val binding = fragment.binding as NativeAdLargeBinding
            binding.image5.visibility = View.GONE
            val binding2 = fragment.binding as NativeAdLargeBinding
            binding2.image3.visibility = View.GONE
        } else if (event.action == MotionEvent.ACTION_DOWN) {
            // Pressed: start animation, vibration and the looping sound and show the blade
            fragment.isActive = true
            // Stopping before starting restarts the animation from its first frame even if it was
            // still running; setOneShot(false) keeps it looping for the whole press.
            fragment.animationDrawable.stop()
            fragment.animationDrawable.setOneShot(false)
            fragment.animationDrawable.start()
            // Vibration defaults to on when the preference has never been written.
            if (PreferenceHolder.preferences.getBoolean("vibrate", true)) {
                // Without an activity there is no vibrator service, so vibration is skipped while
                // the sound and images still start.
                val activity = fragment.getLightSaberActivity()
                if (activity != null) {
                    fragment.vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (fragment.vibrator.hasVibrator()) {
                        // VibrationEffect exists only from API 26 (O); older devices fall through
                        // to the deprecated long-array call.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val timings = longArrayOf(100, 100, 100, 100, 100, 100, 100, 100)
                            // The 100 ms slots alternate between off (0) and half strength (128),
                            // and repeat index 0 loops this 800 ms cycle until cancelled.
                            val amplitudes = intArrayOf(0, 128, 0, 128, 0, 128, 0, 128)
                            if (fragment.vibrator.hasAmplitudeControl()) {
                                val effect = VibrationEffect.createWaveform(timings, amplitudes, 0)
                                fragment.vibrator.vibrate(effect)
                            } else {
                                // Without amplitude control the timings alone alternate off and on
                                // at the device's default strength.
                                val effect = VibrationEffect.createWaveform(timings, 0)
                                fragment.vibrator.vibrate(effect)
                            }
                        } else {
                            // Off and on alternate, 100 ms each, as above; repeat index 0 loops
                            // the 800 ms cycle until cancelled.
                            val timings = longArrayOf(100, 100, 100, 100, 100, 100, 100, 100)
                            @Suppress("DEPRECATION")
                            fragment.vibrator.vibrate(timings, 0)
                        }
                    }
                }
            }
            (activityRef.element as LightSaberDetailActivity).playSound(R.raw.lightsaberlong, true, {})
            val binding = fragment.binding as NativeAdLargeBinding
            // The animation is started on image5 before the view is made visible.
            binding.image5.startAnimation(fragment.animation)
            val binding2 = fragment.binding as NativeAdLargeBinding
            binding2.image5.visibility = View.VISIBLE
            val binding3 = fragment.binding as NativeAdLargeBinding
            binding3.image3.visibility = View.VISIBLE
        }
        // Returning true consumes every event, DOWN included, so the rest of the gesture, and with
        // it UP or CANCEL, keeps arriving at this listener.
        return true
    }
}
