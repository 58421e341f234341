/*
 * Plays the explosion screen. It loads the background and a zap GIF, plays the zap sound, starts a
 * shake animation on the background image and, when the vibrate preference is on, starts a
 * repeating vibration. A DelayedHideTask runs on hideTimer 2000 ms later. onDestroy stops both the
 * vibration and the timer, so neither continues after the fragment is gone.
 */
package time.bomb.simulator.pranksounds.ui.screen.time_bomb

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import app.backdrop.BindingFragment
import ui.actions.DelayedHideTask
import com.bumptech.glide.Glide
import databinding.FragmentExplodeBinding
import java.util.Timer
import prefs.PreferenceHolder
import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.ui.activity.time_bomb.BombExplodeActivity

class BombExplodeFragment : BindingFragment<FragmentExplodeBinding>() {

    /**
     * Stays null when the vibrate preference is off. onDestroy uses a safe call for that reason.
     */
    var vibrator: Vibrator? = null
    /**
     * Loaded from R.anim.shake and started on imageExplode at the end of onViewCreated.
     */
    var shakeAnimation: Animation? = null
    /** Runs the hide task; cancelled when the fragment is destroyed. */
    val hideTimer = Timer()

    override fun createBinding(): FragmentExplodeBinding =
        FragmentExplodeBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from cancelling is swallowed, so hideTimer.cancel below still runs.
        try {
            vibrator?.cancel()
        }catch (e: Exception){}
        hideTimer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity: BombExplodeActivity =
            (if (!isAdded) null else requireActivity() as BombExplodeActivity) ?: return
        Glide.with(this).load(R.drawable.img_explode_back).into(binding!!.imageExplode)
        activity.playSound(R.raw.zap, false) {}
        shakeAnimation = AnimationUtils.loadAnimation(
            activity,
            R.anim.shake
        )
        Glide.with(this).asGif().load(R.raw.ic_zap_gif).into(binding!!.imageGif)
        val shared = PreferenceHolder.preferences
        // The key defaults to true, so vibration happens unless it is switched off.
        if (shared.getBoolean("vibrate", true)) {
            vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (vibrator!!.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Eight slots of 100 ms make an 800 ms cycle.
                    val timings = longArrayOf(100, 100, 100, 100, 100, 100, 100, 100)
                    // Amplitude 0 means off and 128 means on at about half of the 255 maximum. The
                    // result is four 100 ms pulses per cycle, each after a 100 ms gap.
                    val amplitudes = intArrayOf(0, 128, 0, 128, 0, 128, 0, 128)

                    if (vibrator!!.hasAmplitudeControl()) {
                        // Repeat index 0 loops the whole waveform until the vibrator is cancelled.
                        val effect = VibrationEffect.createWaveform(timings, amplitudes, 0)
                        vibrator!!.vibrate(effect)
                    } else {
                        // Without amplitude control, the timings alternate off and on starting
                        // with off. This gives the same pulse rhythm at the default strength.
                        val effect = VibrationEffect.createWaveform(timings, 0)
                        vibrator!!.vibrate(effect)
                    }
                } else {
                    // Even slots are off times and odd slots are on times, 100 ms each, so each
                    // 800 ms cycle is four 100 ms pulses with gaps, as above.
                    val pattern = LongArray(8) { 100L }
                    // Repeats from index 0 until the vibrator is cancelled in onDestroy
                    vibrator?.vibrate(pattern, 0)
                }
            }
        }
        // The shake starts before the image is made visible. The 2000 ms hide delay below counts
        // from this point.
        binding!!.imageExplode.startAnimation(shakeAnimation)
        binding!!.imageExplode.isVisible = true
        // Runs on hideTimer's thread 2000 ms after the shake starts.
        hideTimer.schedule(DelayedHideTask(activity, this, 2), 2000)
    }

}
