package app.ui.callbacks

import adcore.AdListener2
import android.app.Activity

/**
 * Entry point of the full-screen native ads (keys "native_full_ob_1"/"native_full_ob_2"). Their
 * activities belong to the outside ad library, which is not part of this build, so no full-screen
 * ad is shown and the listener completes at once: the caller (the intro pager) goes on.
 */
object AdLoadHelper {
    @JvmStatic
    fun show(activity: Activity, key: String, listener: AdListener2) {
        listener.onAdCompleted(key)
    }
}
