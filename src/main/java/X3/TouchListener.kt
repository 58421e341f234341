package X3

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import time.bomb.simulator.pranksounds.ui.screen.taser_gun.TaserGunDetailFragment

/**
 * Press and hold on the taser (kind 2): down starts the looping zap, shows the spark and vibrates;
 * up or cancel stops and rewinds the zap, hides the spark and stops the vibration.
 */
class TouchListener(val fragment: TaserGunDetailFragment, val kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                fragment.mediaPlayer?.start()
                fragment.binding?.image5?.visibility = View.VISIBLE
                fragment.startVibration()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                fragment.mediaPlayer?.apply {
                    if (isPlaying) pause()
                    seekTo(0)
                }
                fragment.binding?.image5?.visibility = View.GONE
                fragment.stopVibration()
            }
        }
        return true
    }
}
