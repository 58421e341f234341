package time.bomb.simulator.pranksounds.ads;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import ads.interstitial.InterstitialAdPool;
import ads.interstitial.InterstitialUnit;
import app.ads.AdState;
import holder.SplashHolder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prefs.PreferenceHolder;
import time.bomb.simulator.pranksounds.AppHost;
import time.bomb.simulator.pranksounds.ui.activity.SplashActivity;
import time.bomb.simulator.pranksounds.ui.language.LanguageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each splash ad path ends in navigateAfterConsent exactly once: one next screen is started, and the later ad
 * events and the 23 s watchdog start no other (the splash stays alive here to receive them). */
@RunWith(RobolectricTestRunner.class)
public class SplashAdPathsTest {
    private static final List<String> LANGUAGE = Collections.singletonList(LanguageActivity.class.getName());
    private static final List<String> NONE = Collections.emptyList();
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> started = new ArrayList<>();

    @Before
    public void letTheAppStartUp() {
        shadowOf(Looper.getMainLooper()).idle(); // the remote-config values are copied into the preferences
    }

    @After
    public void releaseTheSplashHolder() {
        for (Job job : new Job[] {SplashHolder.INSTANCE.getLoadJob(), SplashHolder.INSTANCE.getShowJob()}) {
            if (job != null) {
                job.cancel((CancellationException) null);
            }
        }
        SplashHolder.INSTANCE.setLoadJob(null);
        SplashHolder.INSTANCE.setShowJob(null);
        SplashHolder.INSTANCE.setSplashInters(null);
        SplashHolder.INSTANCE.setLoadingDialog(null);
    }

    /** Starts the splash and lets the app run, recording (without starting) the screens it starts. Time stands
     * still until the splash has set up its ad flow (its ad start-up runs on background threads). */
    private List<String> splash(long millis) {
        new AppHost().start(SplashActivity.class);
        for (int i = 0; i < 1000 && SplashHolder.INSTANCE.getShowJob() == null && started.isEmpty(); i++) {
            step(0);
        }
        return run(millis);
    }

    private List<String> run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            step(50);
        }
        return started;
    }

    private void step(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        sleep(2);
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            started.add(next.getComponent().getClassName());
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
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
        assertNull(SplashHolder.INSTANCE.getSplashInters()); // splash_inters_ads is off by default
        assertEquals(LANGUAGE, run(25000));
    }

    @Test
    public void aSplashAdThatFailsToLoadGoesOn() {
        PreferenceHolder.preferences.edit().putBoolean("splash_inters_ads", true).commit();
        assertEquals(LANGUAGE, splash(1000));
        assertNotNull(SplashHolder.INSTANCE.getSplashInters());
        assertEquals(LANGUAGE, run(25000));
    }

    /** Takes the watchdog's 23 s of real time: it waits on a background dispatcher. The watchdog is also what
     * ends a splash ad that never finishes loading. */
    @Test
    public void aRefusedShowGoesOnWhenTheWatchdogTimesOut() {
        InterstitialAdPool pool = splashPool(AdState.Ready, false);
        ShowingAd ad = new ShowingAd();
        pool.getUnits()[0].setAd(ad);
        assertEquals(NONE, splash(1500)); // shown the loading dialog for 1 s, then refused
        assertEquals(0, ad.shows);
        long start = System.currentTimeMillis();
        while (started.isEmpty() && System.currentTimeMillis() - start < 30000) {
            step(0);
            sleep(20);
        }
        assertEquals(LANGUAGE, started);
        assertTrue(System.currentTimeMillis() - start > 20000);
        assertEquals(LANGUAGE, run(25000));
    }

    @Test
    public void aShownAdHoldsTheSplashUntilItIsClosed() {
        ShowingAd ad = ShowingAd.readyIn(splashPool(AdState.None, true));
        assertEquals(NONE, splash(3000));
        assertEquals(1, ad.shows);
        assertTrue(SplashHolder.INSTANCE.getShowJob().isCancelled()); // the watchdog does not cut the ad short
        ad.dismiss();
        assertEquals(LANGUAGE, run(25000));
    }
}
