/*
 * Gives every screen a shared base. It applies the saved language before the context attaches,
 * then inflates the subclass's view binding and lays it out edge to edge. It also owns one
 * MediaPlayer, which playSound replaces and which onPause or releasePlayer tears down. Subclasses
 * must implement inflateBinding, and binding is usable only after onCreate assigns it. It also
 * holds an ad gate that runs a callback and a visit counter that decides when the rating dialog
 * appears.
 */
package app.ui

import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import prefs.PreferenceHolder
import app.ui.callbacks.ConfigDispatcher
import app.ui.callbacks.DelayedTask
import app.callbacks.DispatchLambda
import app.backdrop.ChoiceDialog
import ads.interstitial.InterstitialAdPool
import app.ads2.AdEventHandler
import e4.AnalyticsHolder
import S4.u_2
import D2.l_2
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {
    lateinit var binding: B

    /**
     * The locale override is skipped while 'is_first_run' is still true. After that, only a null
     * 'lang' value skips it, and any other stored string is turned into a Locale that wraps the
     * new context.
     */
    final override fun attachBaseContext(newBase: Context) {
        if (PreferenceHolder.preferences.getBoolean("is_first_run", true)) {
            super.attachBaseContext(newBase)
        } else {
            val lang = PreferenceHolder.preferences.getString("lang", "")
            if (lang != null) {
                val locale = Locale(lang)
                val resources = newBase.resources
                val configuration = resources.configuration
                val localeList = LocaleList(locale)
                // This sets the default LocaleList for the whole process as well as this
                // configuration.
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)
                var context = newBase
                // From API 25 a separate configuration context carries the locale. Older versions
                // instead update the shared Resources in place and keep newBase.
                if (Build.VERSION.SDK_INT >= 25) {
                    context = newBase.createConfigurationContext(configuration)
                } else {
                    resources.updateConfiguration(configuration, resources.displayMetrics)
                }
                super.attachBaseContext(android.content.ContextWrapper(context))
            } else {
                super.attachBaseContext(newBase)
            }
        }
    }

    /**
     * Holds at most one player. Every path that releases a player successfully also sets this back
     * to null, so later calls do not stop an already released player.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    abstract fun inflateBinding(): B

    /**
     * Any current player is stopped and released before the new one is created, so only one sound
     * plays at a time. With looping set to true the player does not complete, so onComplete is not
     * called.
     */
    fun playSound(resId: Int, looping: Boolean, onComplete: () -> Unit) {
        try {
            mediaPlayer?.let { mp ->
                mp.stop()
                mp.release()
                mediaPlayer = null
            }

            // MediaPlayer.create returns null when it cannot load resId. The resulting exception
            // is caught below and only printed, and mediaPlayer stays null.
            mediaPlayer = MediaPlayer.create(this, resId).apply {
                isLooping = looping
                // The player is released and the field cleared before onComplete runs, so
                // onComplete can start another sound through playSound.
                setOnCompletionListener {
                    mediaPlayer?.release()
                    mediaPlayer = null
                    onComplete()
                }
                start()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * onDone runs right away when show is false; otherwise it runs 100 ms after the ad's impression
     * or its failure to show (the pool reports a refusal as an impression).
     */
    fun showAdThenRun(
        show: Boolean,
        intersAdPool: InterstitialAdPool,
        onDone: () -> Unit
    ) {
        if (show) {
            intersAdPool.showAds(this, true, true, AdEventHandler(onDone, 1))
        } else {
            onDone()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding has to be assigned before setContentView and configureWindowInsets, because both
        // read binding.root.
        binding = inflateBinding()
        // Any failure in the transparent status-bar setup is swallowed, so the layout is still set
        // afterwards.
        try {
            val window = window
            window?.let {
                it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                it.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                it.statusBarColor = Color.TRANSPARENT
            }
        } catch (e: Throwable) {
        }

        setContentView(binding.root)
        configureWindowInsets()
        window.navigationBarColor = Color.BLACK
    }

    /**
     * Below API 30, legacy system UI flags hide the navigation bar in sticky immersive mode. From
     * API 30, the compat controller hides the navigation bars and lets a swipe reveal them
     * briefly. Both paths then attach the same insets listener to the root view.
     */
    fun configureWindowInsets() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT < 30) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            val window = window
            val decorView = window.decorView
            val sdk = Build.VERSION.SDK_INT
            val f: WindowInsetsControllerCompat = if (sdk >= 30) {
                WindowInsetsControllerCompat(window, decorView)
            } else if (sdk >= 26) {
                WindowInsetsControllerCompat(window, decorView)
            } else {
                WindowInsetsControllerCompat(window, decorView)
            }
            f.isAppearanceLightStatusBars = false
            f.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            f.hide(WindowInsetsCompat.Type.navigationBars())
        }
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            ConfigDispatcher(7)
        )
    }

    final override fun onPause() {
        super.onPause()

        // Sound stops whenever the screen leaves the foreground. If stop or release fails, the
        // error is printed and, when AnalyticsHolder.instance is set, passed to its reporter along
        // with the current thread and time.
        mediaPlayer?.let { mp ->
            try {
                mp.stop()
                mp.release()
                mediaPlayer = null
            } catch (e: Exception) {
                e.printStackTrace()
                val reporter = AnalyticsHolder.instance
                if (reporter != null) {
                    val controller = reporter.a.g
                    val thread = Thread.currentThread()
                    val currentTimeMillis = System.currentTimeMillis()
                    controller.e.l(l_2(u_2(controller, currentTimeMillis, e, thread), 3))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the delayed task is posted again each time the screen
        // returns.
        Handler(Looper.getMainLooper()).postDelayed(DelayedTask(this, 5), 100L)
    }

    /**
     * Writes rateCount plus one under 'count_rate'. It then shows the rating dialog when
     * PreferenceHolder.rateCount is 1 or leaves remainder 1 modulo 10, for example at 1, 11 or 21
     * but not at 2 through 10.
     */
    fun showRatingPromptIfNeeded() {
        val count = PreferenceHolder.rateCount + 1
        val editor = PreferenceHolder.preferences.edit()
        editor.putInt("count_rate", count)
        editor.apply()
        if (PreferenceHolder.rateCount == 1 || (PreferenceHolder.rateCount % 10 == 1)) {
            ChoiceDialog(
                DispatchLambda(this, 1)
            ).show(
                supportFragmentManager,
                "RatingUsDialog"
            )
        }
    }

    /**
     * Unlike onPause, this ignores errors and clears the field even when stop or release throws.
     */
    fun releasePlayer() {
        mediaPlayer?.let { mp ->
            try {
                mp.stop()
                mp.release()
            } catch (e: Exception) {
            }
            mediaPlayer = null
        }
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
