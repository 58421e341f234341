/*
 * Runs the launch screen: it logs a screen view, copies Firebase measurement IDs into app
 * preferences and asks the User Messaging Platform for a consent update. It starts a timeout
 * coroutine, and it starts the ad SDKs right away when ads may already be requested. initAds and
 * navigateAfterConsent can be reached from several callbacks. Two AtomicBoolean flags make each
 * run its body once, whichever caller comes first. navigateAfterConsent forwards consent signals
 * to Adjust and then goes to the language screen, MainActivity or WelcomeBackActivity, finishing
 * this activity. onDestroy cancels the timeout and releases ad objects kept in SplashHolder.
 */
package time.bomb.simulator.pranksounds.ui.activity

import holder.SplashHolder
import analytics.AnalyticsHolder
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import app.ui.BaseActivity
import app.ui.consentTimeout
import app.ui.ConsentUpdateListener
import app.ui.SplashInitListener
import androidx.viewbinding.ViewBinding
import bindings.SplashBinding
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustThirdPartySharing
import com.applovin.sdk.AppLovinPrivacySettings
import com.bumptech.glide.Glide
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.unity3d.ads.metadata.MetaData
import com.vungle.ads.VunglePrivacySettings
import consent.ConsentHelper
import consentprefs.ConsentPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import ads.splash.AdsInitCoroutine
import prefs.PreferenceHolder
import time.bomb.simulator.pranksounds.R
import time.bomb.simulator.pranksounds.ui.language.LanguageActivity
import android.preference.PreferenceManager
import androidx.viewbinding.ViewBindings

class SplashActivity : BaseActivity<ViewBinding>() {

    /**
     * Holds the consent-timeout coroutine. It is cancelled when ads can start immediately and
     * again in onDestroy.
     */
    @JvmField
    var initJob : Job? = null
    /**
     * Set by the first initAds call. getAndSet makes every later call, from any thread, return at
     * once, so the networks are configured and initialized once per activity instance.
     */
    val adsStarted = AtomicBoolean(false)
    /** Makes navigateAfterConsent route once, whichever consent, timeout or ad callback comes first. */
    val navigated = AtomicBoolean(false)
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun inflateBinding(): ViewBinding {
        val rootView =
            layoutInflater.inflate(R.layout.activity_splash, null, false)
        val ivLoading = ViewBindings.findChildViewById(rootView, R.id.ivLoading) as ImageView?
        if(ivLoading == null) {
            val missingId= rootView.resources.getResourceName(R.id.ivLoading)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val tvVersionApp = ViewBindings.findChildViewById(rootView, R.id.tvVersionApp) as TextView?
        if(tvVersionApp == null) {
            val missingId= rootView.resources.getResourceName(R.id.tvVersionApp)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        return SplashBinding(rootView as RelativeLayout,ivLoading,tvVersionApp)
    }
    /**
     * Assigned in onCreate before requestConsentInfoUpdate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var consentInformation: ConsentInformation

    fun initAds() {
        if (adsStarted.getAndSet(true)) return
        // The networks hear the consent the user gave: granted outside the GDPR, else TCF
        // purpose 1 (storing and reading on the device).
        val tcf = PreferenceManager.getDefaultSharedPreferences(this)
        // When gdprApplies is 0 or missing, consent is true without reading purposes. When it is
        // 1, the result comes from ConsentHelper.hasVendor on the purpose consents string with
        // index 1, and an absent string is passed as empty.
        val consent = tcf.getInt("IABTCF_gdprApplies", 0) != 1 ||
                ConsentHelper.hasVendor(tcf.getString("IABTCF_PurposeConsents", "") ?: "", 1)
        // The one boolean goes to each network in its own form: 1 or 0 for MBridge, a metadata
        // flag for Unity, and booleans for AppLovin and Vungle.
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(this, if (consent) 1 else 0)

        val metaData = MetaData(this).apply {
            set("gdpr.consent", consent)
            commit()
        }

        AppLovinPrivacySettings.setHasUserConsent(consent, this)
        VunglePrivacySettings.setGDPRStatus(consent, "v1.0.0")
        // The CCPA status is passed as true regardless of the computed consent value.
        VunglePrivacySettings.setCCPAStatus(true)
        val listener = SplashInitListener(this)
        // Initialization runs on the IO dispatcher, off the main thread. SplashInitListener is
        // built with this activity and handed to AdsInitCoroutine.
        CoroutineScope(Dispatchers.IO).launch(
            block = { AdsInitCoroutine(1, this@SplashActivity, listener).run(this) }
        )

    }

    fun navigateAfterConsent() {
        // Only the first caller proceeds. Later consent, timeout or ad callbacks return here, so
        // no second destination screen is started.
        if (navigated.getAndSet(true)) return
        // Double-checked creation under ConsentHelper.lock: the inner check stops two threads from
        // both building a helper. The stored denial time and retry count are reset only when this
        // code creates the helper, before it is published to instance.
        if (ConsentHelper.instance == null) {
            synchronized(ConsentHelper.lock) {
                if (ConsentHelper.instance == null) {
                    val helper = ConsentHelper(this)
                    ConsentPreferences.preferences.edit {
                        putLong("last_denied_consent", -1L)
                    }
                    ConsentPreferences.preferences.edit {
                        putInt("retried_consent", 0)
                    }
                    ConsentHelper.instance = helper
                }
            }
        }

        // Adjust third-party sharing: Google DMA consent signals
        val adjustPartnerParameters = AdjustThirdPartySharing(null)
        // An absent gdprApplies reads as 0, which sends eea "0" and grants both DMA signals below.
        val gdprApplies = PreferenceManager.getDefaultSharedPreferences(this).getInt("IABTCF_gdprApplies", 0)
        val isEea = if (gdprApplies == 1) "1" else "0"
        adjustPartnerParameters.addGranularOption("google_dma", "eea", isEea)
        // Outside the GDPR, ad personalization is granted outright. Inside, it needs consent for
        // purposes 1, 3 and 4, plus consent or legitimate interest for purposes 2, 7, 9 and 10.
        // Each is judged with the vendor consent and legitimate-interest bits for vendor 755.
        // Example: gdprApplies 0 sends ad_personalization "1".
        val adPerso = if (gdprApplies == 1) {
            if (gdprApplies == 1) {
                val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                val p = prefs.getString("IABTCF_PurposeConsents", "") ?: ""
                val v = prefs.getString("IABTCF_VendorConsents", "") ?: ""
                val li = prefs.getString("IABTCF_VendorLegitimateInterests", "") ?: ""
                val lip = prefs.getString("IABTCF_PurposeLegitimateInterests", "") ?: ""
                val f = ConsentHelper.hasVendor(v, 755)
                val lf = ConsentHelper.hasVendor(li, 755)

                ConsentHelper.hasPurposeConsent(listOf(1, 3, 4), p, f) &&
                        ConsentHelper.hasPurposeConsentOrInterest(listOf(2, 7, 9, 10), p, lip, f, lf)
            } else {
                false
            }
        } else {
            true
        }
        adjustPartnerParameters.addGranularOption("google_dma", "ad_personalization", if (adPerso == true) "1" else "0")

        // ad_user_data uses a narrower test: purpose 1 consent, plus purpose 7 consent or
        // legitimate interest, with the same vendor bits.
        val adUserData = if (gdprApplies == 1) {
            if (gdprApplies == 1) {
                val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                val p = prefs.getString("IABTCF_PurposeConsents", "") ?: ""
                val v = prefs.getString("IABTCF_VendorConsents", "") ?: ""
                val li = prefs.getString("IABTCF_VendorLegitimateInterests", "") ?: ""
                val lip = prefs.getString("IABTCF_PurposeLegitimateInterests", "") ?: ""
                val f = ConsentHelper.hasVendor(v, 755)
                val lf = ConsentHelper.hasVendor(li, 755)

                ConsentHelper.hasPurposeConsent(listOf(1), p, f) &&
                        ConsentHelper.hasPurposeConsentOrInterest(listOf(7), p, lip, f, lf)
            } else {
                false
            }
        } else {
            true
        }
        adjustPartnerParameters.addGranularOption("google_dma", "ad_user_data", if (adUserData == true) "1" else "0")
        // Sent once per splash run, before routing, because navigated blocks any second pass
        // through this method.
        Adjust.trackThirdPartySharing(adjustPartnerParameters)

        val preferences = PreferenceHolder.preferences
        // A missing flag counts as a first open, so a fresh install goes to LanguageActivity; this
        // file never sets the flag.
        val isFirstOpenApp = preferences.getBoolean("is_first_open_app",true)
        if(isFirstOpenApp) {
            val intent = Intent(this, LanguageActivity::class.java)
            // NEW_TASK with CLEAR_TASK replaces the task, so Back from the destination does not
            // return to the splash. finish and return keep the later branches from also starting a
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
            return
        }
        // The notifyStep value is passed to MainActivity unchanged, even when it is null.
        if (intent.extras != null && intent.extras!!.containsKey("notifyStep")) {
            val notifyStep = intent.extras!!.getString("notifyStep")
            val mainActivityIntent = Intent(this, MainActivity::class.java)
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            mainActivityIntent.putExtra("notifyStep", notifyStep)
            startActivity(mainActivityIntent)
            finish()
            return
        }

        // Default route when it is not a first open and no notifyStep extra is present.
        val welcomeIntent = Intent(this, WelcomeBackActivity::class.java)
        welcomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(welcomeIntent)
        finish()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("@@@XXX", "Tracking screen: SplashScreen - SplashActivity")
        // Each value is put into the Bundle by its runtime type, and anything else is stored as
        // its string. Both values here are strings.
        val screenParams = arrayListOf<Pair<String, Any>>(
            Pair("screen_name", "SplashScreen"),
            Pair("screen_class", "SplashActivity")
        )
        val screenBundle = Bundle()
        for (pair in screenParams) {
            val value = pair.second
            when (value) {
                is Float -> screenBundle.putFloat(pair.first, value)
                is Long -> screenBundle.putLong(pair.first, value)
                is Double -> screenBundle.putDouble(pair.first, value)
                is Int -> screenBundle.putInt(pair.first, value)
                else -> screenBundle.putString(pair.first, value.toString())
            }
        }
        // Nothing is logged when AnalyticsHolder.analytics is null.
        AnalyticsHolder.analytics?.a(screenBundle, "screen_view")

        // Reads the measurement SDK's own preference file in private mode. Missing values are
        // copied as an empty ID and a session ID of -1.
        val measurementPrefs = getSharedPreferences("com.google.android.gms.measurement.prefs", 0)
        val insId = measurementPrefs.getString("app_instance_id", "") ?: ""
        val sessionId = measurementPrefs.getLong("session_id", -1L)
        PreferenceHolder.preferences.edit {
            putString("FIREBASE_APP_INS_ID", insId)
        }
        PreferenceHolder.preferences.edit {
            putLong("FIREBASE_SES_ID", sessionId)
        }

        val params = ConsentRequestParameters.Builder().build()
        Glide.with(this).load(R.drawable.logo_splash).into((binding as SplashBinding).logo)
        (binding as SplashBinding).version.text = "v1.3.6"

        // Both the success and the failure callback are given a ConsentUpdateListener for this
        // activity, so both paths end in the same class.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            ConsentUpdateListener(this),
            ConsentUpdateListener(this)
        )
        // The timeout runs on the main thread in the lifecycle scope, so it is also cancelled when
        // the activity's lifecycle ends.
        initJob = lifecycleScope.launch(
            Dispatchers.Main,
            block = { consentTimeout(this@SplashActivity) }
        )
        // When the cached consent already allows ads, the timeout is cancelled and ads start at
        // once, without waiting for the update callback.
        if (consentInformation.canRequestAds()) {
            initJob?.cancel(null)
            initAds()
        }

    }


    /**
     * Releases ad state held in SplashHolder so it does not outlive this screen. Any exception
     * during teardown is printed, not rethrown.
     */
    override fun onDestroy() {
        super.onDestroy()
        initJob?.cancel(null)
        try {
            SplashHolder.loadingDialog?.dismiss()
            SplashHolder.loadingDialog = null
            // Every ad unit held by the splash interstitial loader is destroyed before the
            // reference is dropped.
            SplashHolder.splashInters?.let { adLoadUtil ->
                adLoadUtil.units.forEach {
                    it.destroy()
                }
                System.gc()
            }
            SplashHolder.splashInters = null
            // The jobs are cancelled before their references are cleared, so any load or show work
            // still running is stopped.
            SplashHolder.loadJob?.cancel(null)
            SplashHolder.showJob?.cancel(null)
            SplashHolder.loadJob = null
            SplashHolder.showJob = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
