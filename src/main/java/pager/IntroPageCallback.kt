package pager

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.IntroBinding
import app.ui.introPrimaryCoroutine
import app.ui.introSecondaryCoroutine
import kotlinx.coroutines.launch
import prefs.PreferenceHolder
import time.bomb.simulator.pranksounds.ui.activity.IntroActivity

/**
 * Intro page changes: Start shows on the last page only, Next and Skip on the others. Even pages
 * show the ob1 native slot and odd pages the ob3 slot; the slot on screen gets a fresh collector
 * (firstAdSlot / secondAdSlot) so the ad held by the activity is shown there.
 */
class IntroPageCallback(val activity: IntroActivity, val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val binding = activity.binding as IntroBinding
        val last = position == (binding.viewPager.adapter?.itemCount ?: 0) - 1
        binding.startButton.visibility = if (last) View.VISIBLE else View.GONE
        binding.skipButton.visibility = if (last) View.GONE else View.VISIBLE
        binding.nextButton.visibility = if (last) View.GONE else View.VISIBLE

        val first = position % 2 == 0
        val enabled = PreferenceHolder.preferences.getBoolean(if (first) "native_ob1" else "native_ob3", true)
        binding.adLayout.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.firstAdFrame.visibility = if (first) View.VISIBLE else View.GONE
        binding.secondAdFrame.visibility = if (first) View.GONE else View.VISIBLE
        activity.firstAdSlot?.cancel()
        activity.secondAdSlot?.cancel()
        if (!enabled) return
        if (first) {
            activity.firstAdSlot = activity.lifecycleScope.launch { introPrimaryCoroutine(activity) }
        } else {
            activity.secondAdSlot = activity.lifecycleScope.launch { introSecondaryCoroutine(activity) }
        }
    }
}
