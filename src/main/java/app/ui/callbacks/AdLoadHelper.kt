package app.ui.callbacks

import adcore.AdListener2
import android.app.Activity
import android.content.Intent
import com.ameno.ads.native_full.NativeFullscreen2Activity
import nativefull.NativeFullscreenRegistry

/**
 * Entry point of the full-screen native ads (keys "native_full_ob_1"/"native_full_ob_2"). When the
 * key's config is enabled and its pool holds a ready ad, the outside library's full-screen activity
 * shows it and the listener completes when it closes; otherwise the listener completes at once, so
 * the caller (the intro pager) goes on.
 */
object AdLoadHelper {
    @JvmStatic
    fun show(activity: Activity, key: String, listener: AdListener2) {
        val pool = NativeFullscreenRegistry.pools[key]
        if (NativeFullscreenRegistry.configs[key]?.enabled == true && pool?.acquireAd(activity, false) != null) {
            NativeFullscreenRegistry.listeners[key] = listener
            activity.startActivity(Intent(activity, NativeFullscreen2Activity::class.java).putExtra("key", key))
        } else {
            listener.onAdCompleted(key)
        }
    }
}
