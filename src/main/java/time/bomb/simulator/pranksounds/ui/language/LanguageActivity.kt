/*
 * Lets the user pick an app language from eight fixed entries in a RecyclerView, marking the one
 * stored under "lang" and passing taps to a DispatchLambda with code 4. inflateBinding resolves
 * every required view, binding two embedded native ad layouts, and throws naming the first one
 * missing. onCreate branches on "is_first_run". On a first run it hides the back button, may show
 * the first ad area with a LanguageRefreshCoroutine job kept in adJob, and preloads several ad
 * pools. Otherwise it shows the back and settings controls with both ad areas hidden. When
 * "native_language" is on, onDestroy destroys the language pool's units and cancels adJob.
 */
package time.bomb.simulator.pranksounds.ui.language

import adcore.AdLoadUtil
import app.ads.nativead.NativeAdUnit
import app.ads2.NativeAdPools
import app.language.LanguageAdapter
import app.language.LanguageClickListener
import app.language.LanguageRefreshCoroutine
import app.callbacks.DispatchLambda
import app.model.LanguageItem
import prefs.PreferenceHolder
import app.ui.BaseActivity
import app.ui.binding.LanguageBinding
import app.ui.binding.NativeAdLayoutBinding
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import androidx.viewbinding.ViewBindings
import time.bomb.simulator.pranksounds.R

class LanguageActivity() : BaseActivity<LanguageBinding>() {
    /**
     * Assigned in onCreate before the RecyclerView receives it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var languageAdapter: LanguageAdapter
    /**
     * Mirrors the "lang" preference at creation, keeping the getString default when the key is
     * absent.
     */
    var selectedLanguage: String = ""
    @JvmField
    var adsBinding: NativeAdUnit? = null
    /**
     * Set only on a first run with "native_language" on; otherwise it stays null, and the safe
     * calls on it do nothing.
     */
    var adJob: Job? = null
    companion object {
        const val DEFAULT_STEP = 0
    }
    /**
     * Each lookup first stores its id in id, so the first null result falls through to the throw
     * with that id. For example, a missing back ImageView leaves id at 2131362012, and the message
     * names that resource.
     */
    override fun inflateBinding(): LanguageBinding {
        val view = layoutInflater.inflate(2131558444, null, false)
        var id = 2131361901
        val nativeAdView = ViewBindings.findChildViewById<View>(view, 2131361901)
        if (nativeAdView != null) {
            // Both native ad layouts are bound through NativeAdLayoutBinding.bind before the outer
            // views are checked.
            val nativeAdBinding = NativeAdLayoutBinding.bind(nativeAdView)
            id = 2131361902
            val nativeAdView2 = ViewBindings.findChildViewById<View>(view, 2131361902)
            if (nativeAdView2 != null) {
                val nativeAdBinding2 = NativeAdLayoutBinding.bind(nativeAdView2)
                id = 2131361926
                val layoutAd = ViewBindings.findChildViewById<RelativeLayout>(view, 2131361926)
                if (layoutAd != null) {
                    id = 2131361927
                    val layoutAdSecond = ViewBindings.findChildViewById<RelativeLayout>(view, 2131361927)
                    if (layoutAdSecond != null) {
                        id = 2131362011
                        val ivAction = ViewBindings.findChildViewById<ImageView>(view, 2131362011)
                        if (ivAction != null) {
                            id = 2131362012
                            val ivBack = ViewBindings.findChildViewById<ImageView>(view, 2131362012)
                            if (ivBack != null) {
                                id = 2131362566
                                val frameAd = ViewBindings.findChildViewById<FrameLayout>(view, 2131362566)
                                if (frameAd != null) {
                                    id = 2131362567
                                    val frameAdSecond = ViewBindings.findChildViewById<FrameLayout>(view, 2131362567)
                                    if (frameAdSecond != null) {
                                        id = 2131362648
                                        val rcvLanguage = ViewBindings.findChildViewById<RecyclerView>(view, 2131362648)
                                        if (rcvLanguage != null) {
                                            // The inflated root is cast to LinearLayout to serve
                                            // as the binding's root.
                                            return LanguageBinding(
                                                view as LinearLayout,
                                                nativeAdBinding,
                                                nativeAdBinding2,
                                                layoutAd,
                                                layoutAdSecond,
                                                ivAction,
                                                ivBack,
                                                frameAd,
                                                frameAdSecond,
                                                rcvLanguage
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each entry holds a display name, a language code and an icon drawable.
        val languages = arrayListOf(
            LanguageItem("English", "en", R.drawable.icon_en),
            LanguageItem("Español", "es", R.drawable.icon_esp),
            LanguageItem("Bahasa Indo", "in", R.drawable.icon_indo),
            LanguageItem("Français", "fr", R.drawable.icon_fr),
            LanguageItem("Русский", "ru", R.drawable.icon_ru),
            LanguageItem("Português", "pt", R.drawable.icon_pt),
            LanguageItem("Türkçe", "tr", R.drawable.icon_tr),
            LanguageItem("Deutsch", "de", R.drawable.icon_ger)
        )
        // getString returns the "" default when the key is absent; !! throws NullPointerException
        // if null comes back.
        selectedLanguage =
            PreferenceHolder.preferences.getString("lang", "")!!
        // The trailing lambda is the adapter's callback; it selects the tapped language.
        languageAdapter = LanguageAdapter(
            this,
            languages,
            selectedLanguage
        ) {
            DispatchLambda(this, 4).invoke(it)
        }
        // setup
        binding.rcvLanguage.apply {
            // LinearLayoutManager lays the items out as a vertical list by default.
            layoutManager = LinearLayoutManager(this@LanguageActivity)
            adapter = languageAdapter
        }
        // LanguageClickListener takes this activity and a code: 0 for the back button here, 1 for
        // the action button below.
        binding.ivBack.setOnClickListener(LanguageClickListener(this, 0))
        // The key defaults to true, so when it has never been stored the first-run branch is
        // taken.
        if (PreferenceHolder.preferences.getBoolean("is_first_run", true)) {
            // INVISIBLE hides the back button but keeps its space, so the surrounding layout does
            // not shift.
            binding.ivBack.visibility = View.INVISIBLE

            if (PreferenceHolder.preferences.getBoolean("native_language", true)) {
                binding.layoutAd.visibility = View.VISIBLE
                // The second ad area stays hidden in both branches.
                binding.layoutAdSecond.visibility = View.GONE
                // adJob is replaced below; any earlier job is cancelled first, the same
                // call onDestroy makes.
                adJob?.cancel(null)

                // Launched in lifecycleScope, so the job is also cancelled when the activity is
                // destroyed, even when the onDestroy check skips its own cancel.
                adJob = lifecycleScope.launch(
                    block = { LanguageRefreshCoroutine(this@LanguageActivity) }
                )

            }
            if (PreferenceHolder.preferences.getBoolean("native_ob1", true)) {
                AdLoadUtil.preload(
                    NativeAdPools.nativeOb1Pool,
                    this,
                    25000L
                )

            }
            if (PreferenceHolder.preferences.getBoolean("native_ob3", true)) {
                // The ob3 preload is posted 300 ms later on the main looper, after the ob1 preload
                // above has been started.
                Handler(Looper.getMainLooper()).postDelayed({
                    AdLoadUtil.preload(
                        NativeAdPools.nativeOb3Pool,
                        this,
                        25000L
                    )
                }, 300)
            }
            // The action button shows an arrow on a first run and a settings icon otherwise.
            binding.ivAction.setImageResource(R.drawable.icon_arrow3)
        } else {
            binding.ivBack.visibility = View.VISIBLE
            binding.ivAction.setImageResource(R.drawable.icon_setting)
            binding.layoutAd.visibility = View.GONE
            binding.layoutAdSecond.visibility = View.GONE

        }
        binding.ivAction.setOnClickListener(LanguageClickListener(this, 1))
        // The same first-run check gates preloading of nativeFullOb1Pool and nativeFullOb2Pool,
        // each behind its own flag that defaults to true.
        if (PreferenceHolder.preferences.getBoolean("is_first_run", true)) {
            if (PreferenceHolder.preferences.getBoolean("native_full_ob1", true)) {
                AdLoadUtil.preload(
                    NativeAdPools.nativeFullOb1Pool,
                    this,
                    25000L
                )

            }
            if (PreferenceHolder.preferences.getBoolean("native_full_ob2", true)) {
                AdLoadUtil.preload(
                    NativeAdPools.nativeFullOb2Pool,
                    this,
                    25000L
                )

            }
        }
    }

    /**
     * The flag is read again here rather than remembered from onCreate, so cleanup runs only if
     * "native_language" is on at destroy time.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (PreferenceHolder.preferences.getBoolean("native_language", true)) {
            // Every unit in nativeLanguagePool is destroyed; System.gc only requests a collection,
            // which the runtime may ignore.
            NativeAdPools.nativeLanguagePool.units.forEach { it.destroy() }
            System.gc()
            adJob?.cancel(null)
        }
    }
}
