/*
 * Checks the rules of single pools that the tests build themselves rather than the app's shared
 * ones, each with one unit. It checks them through pool and unit states, the listener's events and
 * ShowingAd's show counts. The listener appends one string per callback to events, and the tests
 * compare the whole list. The @Before runs the main looper's pending tasks. The @After resets the
 * process-wide show timer and impression interval so that one test's show cannot hold back the
 * next.
 */
package time.bomb.simulator.pranksounds.ads;

import adcore.AdListener2;
import adcore.AdLoadUtil;
import ads.AdUnit;
import ads.interstitial.InterstitialAdPool;
import ads.interstitial.InterstitialUnit;
import ads.timer.AdShowTimer;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import app.ads.AdPool;
import app.ads.AdState;
import app.ads.nativead.NativeAdUnit;
import app.ads2.NativeAdCallback;
import com.google.android.gms.ads.AdError;
import counters.CountApp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import time.bomb.simulator.pranksounds.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pool rules the screens rely on: state, refusals, the enable flag, the shared show interval and retries. */
@RunWith(RobolectricTestRunner.class)
public class AdPoolRulesTest {
    /**
     * The exact event list that a refused show leaves; extra or reordered events make the
     * comparison fail.
     */
    private static final List<String> REFUSED = Arrays.asList("released", "impression:");
    /**
     * A plain Activity, built and set up anew for each test, that serves as the context for loads
     * and shows.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AppHost host = new AppHost();
    private final List<String> events = new ArrayList<>();
    /**
     * Only three callbacks record events, each as its kind followed, where it has one, by the unit
     * id after a colon.
     */
    private final AdListener2 listener = new AdListener2() {
        @Override public void onAdReleased() { events.add("released"); }
        @Override public void onAdImpression(String adUnitId) { events.add("impression:" + adUnitId); }
        @Override public void onAdFailedToLoad(String adUnitId, AdError error) { events.add("failedToLoad:" + adUnitId); }
    };

    @Before
    public void letTheAppStartUp() {
        shadowOf(Looper.getMainLooper()).idle(); // the remote-config values are copied (interval 0)
    }

    @After
    public void resetTheSharedInterval() {
        // Both values are process-wide, so without this reset the interval test's 30000 ms would
        // still apply in the tests after it.
        AdShowTimer.INSTANCE.setLastShowTime(0L);
        CountApp.INSTANCE.setIntervalImpression(0);
    }

    /** The list interstitial pool as NativeAdPools builds it (loading dialog 1300 ms, flags 840). */
    private static InterstitialAdPool interstitials(boolean enabled, long timeout, int flags) {
        // Each call builds a fresh pool with one unit, so no state carries over between tests.
        return new InterstitialAdPool(new InterstitialUnit[] {new InterstitialUnit("inters-unit", "inters_all_unit")},
                "inters_all_pool", enabled, timeout, flags);
    }

    private static AdPool natives(boolean enabled) {
        return new AdPool(new NativeAdUnit[] {new NativeAdUnit("native-unit", true, "native_detail", new NativeAdCallback(1))},
                "native_detail_pool", enabled);
    }

    /** Whether the pool's load has failed; it may not be Ready meanwhile unless it hands out a unit. */
    private static boolean failed(AdLoadUtil pool) {
        // This runs on every poll of runUntil, so a Ready pool without an ad in its unit fails the
        // test at once rather than at the end.
        assertTrue(pool.getStatus() != AdState.Ready || pool.getUnits()[0].getAd() != null);
        return pool.getStatus() == AdState.Failure;
    }

    @Test
    public void aFailedLoadLeavesEachPoolInFailureAndAShowIsRefused() {
        InterstitialAdPool inters = interstitials(true, 1300L, 840);
        AdPool native_ = natives(true);
        inters.loadAds(activity, 25000L, 0, listener);
        // The native pool gets a null listener, so only the interstitial's failure can show up in
        // events.
        native_.loadAds(activity, 25000L, 0, null);
        // The single & calls both failed() on every poll, so both pools' checks run each time.
        host.runUntil(() -> failed(inters) & failed(native_));

        assertEquals(AdState.Failure, inters.getStatus());
        assertEquals(AdState.Failure, native_.getStatus());
        // A pool in Failure hands out no ad, whatever the second argument.
        assertNull(inters.acquireAd(activity, false));
        assertNull(native_.acquireAd(activity, false));
        assertEquals(Arrays.asList("failedToLoad:inters-unit"), events);

        // Cleared so that the next assert sees only what the show adds.
        events.clear();
        inters.showAds(activity, true, true, listener);
        assertEquals(REFUSED, events);
    }

    @Test
    public void aDisabledPoolNeitherLoadsNorHandsOutItsAdAndRefusesAShow() {
        InterstitialAdPool inters = interstitials(false, 1300L, 840);
        AdPool native_ = natives(false);
        inters.loadAds(activity, 25000L, 0, listener);
        native_.loadAds(activity, 25000L, 0, null);
        // After 1 s both pools are still None, so neither one began a load.
        host.run(1000);
        assertEquals(AdState.None, inters.getStatus());
        assertEquals(AdState.None, native_.getStatus());

        ShowingAd ad = ShowingAd.readyIn(inters);
        // The native unit accepts any object as its ad; a disabled pool must still refuse to hand
        // it out.
        native_.getUnits()[0].setAd(new Object());
        native_.getUnits()[0].getStateHolder().setValue(AdState.Ready);
        assertNull(native_.acquireAd(activity, true));
        inters.showAds(activity, true, true, listener);
        // 3000 ms is longer than the 1300 ms loading dialog, so any delayed show would have
        // counted by now.
        host.run(3000);
        assertEquals(REFUSED, events);
        assertEquals(0, ad.shows);
    }

    @Test
    public void theSharedIntervalRefusesTheNextShowUntilItHasPassed() {
        // Sets the shared interval between shows to 30000 ms for this test.
        CountApp.INSTANCE.setIntervalImpression(30000);
        InterstitialAdPool inters = interstitials(true, 1300L, 840);
        ShowingAd first = ShowingAd.readyIn(inters);
        inters.showAds(activity, false, false, listener);
        host.run(1500); // after the 1300 ms loading dialog
        assertEquals(1, first.shows);
        assertEquals(Arrays.asList("impression:inters-unit"), events);

        events.clear();
        ShowingAd second = ShowingAd.readyIn(inters);
        inters.showAds(activity, false, false, listener);
        assertEquals(Arrays.asList("released", "impression:inters-unit"), events);

        // a pool outside the shared interval (the splash pool's flags) is not held back
        InterstitialAdPool outside = interstitials(true, 0L, 0);
        ShowingAd other = ShowingAd.readyIn(outside);
        outside.showAds(activity, false, false, listener);
        host.run(100);
        // With a timeout of 0 there is no loading dialog to wait for, so 100 ms is enough for the
        // show.
        assertEquals(1, other.shows);

        // 30001 ms ago is just over the 30000 ms interval, so the next show is let through.
        AdShowTimer.INSTANCE.setLastShowTime(System.currentTimeMillis() - 30001); // the interval has passed
        inters.showAds(activity, false, false, listener);
        // 2000 ms covers the 1300 ms loading dialog before the ad shows.
        host.run(2000);
        // The ready ad that was refused earlier stayed in the pool and is the one shown now.
        assertEquals(1, second.shows);
        assertFalse(inters.getLoadingDialog().isShowing()); // closed once the ad shows
    }

    @Test
    public void anAdThatARetryLoadsIsReadyAtOnceWithoutAWaitAfterIt() throws InterruptedException {
        // An AdUnit whose requestAd counts calls, so the first request returns null and later ones
        // return an ad.
        AdUnit unit = new AdUnit("retry-unit", "retry_unit") {
            int requests;

            @Override
            public Object requestAd(Context context, AdListener2 listener, Continuation<? super Object> done) {
                return ++requests == 1 ? null : "ad"; // the first request fails, the retry loads
            }
        };
        // one retry within a 1 s load: the 2 s back-off may not come after the retry's ad
        Object loaded = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> unit.loadAd(activity, 1000L, 1, null, done));
        // runBlocking holds the test thread until loadAd returns, and a successful load returns
        // true.
        assertEquals(true, loaded);
        // The unit is Ready as soon as loadAd returns, with no back-off wait left running after
        // the retry's ad.
        assertEquals(AdState.Ready, unit.getState().getValue());
    }
}
