package time.bomb.simulator.pranksounds.ads;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import ads.interstitial.InterstitialAdPool;
import ads.interstitial.InterstitialUnit;
import app.ads.AdState;
import holder.SplashHolder;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import prefs.PreferenceHolder;
import time.bomb.simulator.pranksounds.AppHost;
import time.bomb.simulator.pranksounds.ui.activity.SplashActivity;
import time.bomb.simulator.pranksounds.ui.language.LanguageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each splash ad path ends in navigateAfterConsent exactly once: one next screen is started, and the later ad
 * events (the splash ad's retried loads, the 23 s watchdog) start no other. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdPathsTest {
    private static final List<String> LANGUAGE = Collections.singletonList(LanguageActivity.class.getName());
    private static final List<String> SPLASH = Collections.singletonList(SplashActivity.class.getName());
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost();

    @Before
    public void letTheAppStartUp() {
        shadowOf(Looper.getMainLooper()).idle(); // the remote-config values are copied into the preferences
    }

    /** Starts the splash, lets the app run until the splash has set up its ad flow (its ad start-up runs on
     * background threads), then for the given time. */
    private List<String> splash(long millis) {
        host.start(SplashActivity.class);
        host.runUntil(() -> SplashHolder.INSTANCE.getShowJob() != null || !(host.current() instanceof SplashActivity));
        return run(millis);
    }

    /** Lets the app run; returns the live screens. */
    private List<String> run(long millis) {
        host.run(millis);
        return host.screens();
    }

    /** Whether the splash interstitial pool was asked to load. */
    private static boolean splashAdRequested() {
        return ShadowLog.getLogsForTag("ads_IntersAdPool").stream()
                .anyMatch(l -> l.msg.equals("loadAds: ads_splash_inters"));
    }

    /** A splash interstitial pool as SplashTask builds it, its unit in the given state. */
    private static InterstitialAdPool splashPool(AdState state, boolean enabled) {
        InterstitialAdPool pool = new InterstitialAdPool(new InterstitialUnit[] {new InterstitialUnit("splash-unit", "ads_splash")},
                "ads_splash_inters", enabled, 0L, 0);
        pool.getUnits()[0].getStateHolder().setValue(state);
        SplashHolder.INSTANCE.setSplashInters(pool);
        return pool;
    }

    @Test
    public void offlineGoesOnAtOnce() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(LANGUAGE, splash(500));
        assertEquals(LANGUAGE, run(25000));
    }

    @Test
    public void withoutASplashAdGoesOnAtOnce() {
        assertEquals(LANGUAGE, splash(500));
        assertFalse(splashAdRequested()); // splash_inters_ads is off by default
        assertEquals(LANGUAGE, run(25000));
    }

    @Test
    public void aSplashAdThatFailsToLoadGoesOn() {
        PreferenceHolder.preferences.edit().putBoolean("splash_inters_ads", true).commit();
        assertEquals(LANGUAGE, splash(1000));
        assertTrue(splashAdRequested());
        assertEquals(LANGUAGE, run(25000));
    }

    /** Takes the watchdog's 23 s of real time: it waits on a background dispatcher. The watchdog is also what
     * ends a splash ad that never finishes loading. */
    @Test
    public void aRefusedShowGoesOnWhenTheWatchdogTimesOut() {
        InterstitialAdPool pool = splashPool(AdState.Ready, false);
        ShowingAd ad = new ShowingAd();
        pool.getUnits()[0].setAd(ad);
        assertEquals(SPLASH, splash(1500)); // shown the loading dialog for 1 s, then refused
        assertEquals(0, ad.shows);
        long start = System.currentTimeMillis();
        host.runUntil(() -> !(host.current() instanceof SplashActivity));
        assertTrue(System.currentTimeMillis() - start > 20000);
        assertEquals(LANGUAGE, run(25000));
    }

    @Test
    public void aShownAdHoldsTheSplashUntilItIsClosed() {
        ShowingAd ad = ShowingAd.readyIn(splashPool(AdState.None, true));
        assertEquals(SPLASH, splash(3000));
        assertEquals(1, ad.shows);
        assertTrue(SplashHolder.INSTANCE.getShowJob().isCancelled()); // the watchdog does not cut the ad short
        ad.dismiss();
        assertEquals(LANGUAGE, run(25000));
    }
}
