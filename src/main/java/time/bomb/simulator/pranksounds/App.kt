package time.bomb.simulator.pranksounds

import android.app.Application
import android.content.Context
import app.ads.AdsInitializer
import app.ui.callbacks.ConfigDispatcher
import com.google.android.gms.tasks.OnCompleteListener
import prefs.PreferenceHolder
import remoteconfig.RemoteConfig

class App : Application() {
    // Before any activity's attachBaseContext, which reads the preferences.
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        PreferenceHolder.init(this)
    }

    override fun onCreate() {
        super.onCreate()
        // The fetch's completion copies the remote values into the preferences.
        @Suppress("UNCHECKED_CAST")
        RemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(ConfigDispatcher(0) as OnCompleteListener<Boolean>)
        // App-open ads when the app comes back to the foreground.
        AdsInitializer.init(this)
    }
}
