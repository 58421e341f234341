package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ads.loader.AdShowTask
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.PreferenceHolder
import time.bomb.simulator.pranksounds.ui.activity.SplashActivity

/**
 * App-open ads on resume: keeps the activity in front and, each time the app comes back to the
 * foreground (not at its start on the splash), shows the app-open pool's ad on it.
 */
object AdsInitializer : Application.ActivityLifecycleCallbacks {
    var activity: WeakReference<Activity> = WeakReference(null)
    var pool: AdPool? = null
    private var startedActivities = 0
    private var skipNextResume = false

    /** Called once by the Application. */
    fun init(application: Application) {
        pool = AdPool(arrayOf(AppOpenAdUnit("", "app_open_unit")), PreferenceHolder.preferences.getBoolean("app_resume_ads", true))
        application.registerActivityLifecycleCallbacks(this)
    }

    /** A loaded interstitial needs nothing from the app-open side. */
    fun notifyAdLoaded() {}

    /** A clicked ad takes the user out of the app; the return from it shows no app-open ad. */
    fun onAdClicked() {
        skipNextResume = true
    }

    override fun onActivityStarted(activity: Activity) {
        this.activity = WeakReference(activity)
        if (startedActivities++ == 0 && activity !is SplashActivity) {
            if (skipNextResume) skipNextResume = false
            else CoroutineScope(Dispatchers.Main).launch { AdShowTask(0)() }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityResumed(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
