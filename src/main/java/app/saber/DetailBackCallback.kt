/*
 * Handles back presses on the light saber detail screen in one of two ways chosen by mode. Mode 0
 * raises the view model's adStateHolder flag, releases the activity's player and finishes the
 * activity. Other modes ignore the press while the saber is held; otherwise the callback disables
 * itself and re-dispatches the press, so the next handler in the dispatcher runs.
 */
package app.saber

import androidx.activity.OnBackPressedCallback
import kotlin.jvm.internal.Ref
import time.bomb.simulator.pranksounds.ui.activity.light_saber.LightSaberDetailActivity
import time.bomb.simulator.pranksounds.ui.screen.light_saber.LightSaberDetailFragment

class DetailBackCallback(
    private val fragment: LightSaberDetailFragment,
    private val activityRef: Ref.ObjectRef<Any?>,
    private val mode: Int
) : OnBackPressedCallback(true) {

    // The screen passes its activity, which the callback reads through the ref.
    constructor(fragment: LightSaberDetailFragment, activity: LightSaberDetailActivity, screenId: Int) :
        this(fragment, Ref.ObjectRef<Any?>().apply { element = activity }, screenId)

    override fun handleOnBackPressed() {
        when (mode) {
            0 -> {
                // Flag the list screen and close the detail screen
                val viewModel = fragment.viewModel
                // The !! throws NullPointerException if the fragment has no view model at this
                // point.
                viewModel!!.adStateHolder.value = true
                val activity = fragment.getLightSaberActivity()
                if (activity != null) {
                    activityRef.element = activity
                    activity.releasePlayer()
                    if (fragment.isAdded) {
                        // isAdded guards requireActivity, which throws when the fragment is not
                        // attached.
                        fragment.requireActivity().finish()
                    }
                }
            }
            else -> {
                // Ignored while the saber is held
                if (!fragment.isActive) {
                    // Disabling first is required: otherwise the dispatcher would hand the re-sent
                    // press back to this same callback and loop.
                    isEnabled = false
                    (activityRef.element as LightSaberDetailActivity).onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
