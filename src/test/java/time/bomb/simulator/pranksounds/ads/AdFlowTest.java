/*
 * Drives the app's real screens through AppHost and checks what they do around ads: banner slots,
 * interstitials before the crack detail, and native ads in the intro. The pools are the
 * process-wide ones from NativeAdPools. Each test places ready ads into units by hand, then taps
 * through the screens and advances time with host.run. It then asserts which activity is current
 * and which texts are shown. The @After destroys every unit of the shared interstitial pool and
 * restores its enable flag.
 */
package time.bomb.simulator.pranksounds.ads;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import ads.AdUnit;
import ads.interstitial.InterstitialAdPool;
import app.ads.AdState;
import app.ads2.NativeAdPools;
import app.ui.binding.IntroBinding;
import com.ameno.ads.native_full.NativeFullscreen2Activity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import prefs.PreferenceHolder;
import time.bomb.simulator.pranksounds.AppHost;
import time.bomb.simulator.pranksounds.R;
import time.bomb.simulator.pranksounds.ui.activity.IntroActivity;
import time.bomb.simulator.pranksounds.ui.activity.crack.CrackDetailActivity;
import time.bomb.simulator.pranksounds.ui.activity.crack.CrackListActivity;
import time.bomb.simulator.pranksounds.ui.activity.time_bomb.BombListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The screens around the ads: slots give way when no ad comes, a ready interstitial comes before the detail, and a
 * ready full-screen native between intro pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a sandbox of its own: the ad pools are process-wide and must start fresh here
public class AdFlowTest {
    private final AppHost host = new AppHost();
    private final InterstitialAdPool pool = NativeAdPools.interstitialAllPool;
    private final boolean wasEnabled = pool.getEnable();

    @After
    public void releaseTheSharedPool() {
        // Destroying each unit removes any ready ad placed here, so it cannot be handed out in a
        // later test.
        for (AdUnit unit : pool.getUnits()) {
            unit.destroy();
        }
        pool.setEnable(wasEnabled);
    }

    @Test
    public void theListBannerStopsItsShimmerAndHidesWhenNoAdComes() {
        Activity list = host.start(BombListActivity.class);
        host.run(500);
        ShimmerFrameLayout shimmer = list.findViewById(R.id.bannerShimmer);
        // GONE rather than INVISIBLE, so an empty slot takes no room in the layout.
        assertFalse(shimmer.isShimmerStarted());
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.bannerFrame).getVisibility());
    }

    @Test
    public void aReadyInterstitialComesBeforeTheDetailUnlessDetailInterstitialsAreOff() {
        // Turned on for this test only; releaseTheSharedPool restores the earlier value.
        pool.setEnable(true);
        // ShowingAd's shows field is what the asserts below read as the number of times this ready
        // ad was shown.
        ShowingAd ad = ShowingAd.readyIn(pool);
        tapFirstCrack();
        host.run(1000);
        assertTrue(pool.getLoadingDialog().isShowing()); // the pool's loading dialog comes first
        assertEquals(0, ad.shows);
        // 1000 + 1000 = 2000 ms in all, past the 1300 ms show and the 1400 ms opening of the
        // detail.
        Activity detail = host.run(1000); // shown at 1300 ms, the detail opens 100 ms after its impression
        assertTrue(String.valueOf(detail), detail instanceof CrackDetailActivity);
        assertEquals(1, ad.shows);
        // At 2600 ms in all, the loading dialog is expected to be closed again.
        host.run(600);
        assertFalse(pool.getLoadingDialog().isShowing());

        // commit writes at once, so the flag is already off when the next tap reads it.
        PreferenceHolder.preferences.edit().putBoolean("inters_detail", false).commit();
        ShowingAd next = ShowingAd.readyIn(pool);
        detail.finish();
        // The 100 ms lets settle close the finished detail and resume the list, so tapFirstCrack
        // finds the list current and does not start a new one.
        host.run(100);
        tapFirstCrack();
        // Only settle runs here and no looper time passes, so the detail has to open with no
        // dialog or delay.
        host.settle();
        assertTrue(String.valueOf(host.current()), host.current() instanceof CrackDetailActivity); // at once
        assertEquals(0, next.shows);
    }

    @Test
    public void aReadyFullScreenNativeShowsBetweenIntroPagesAndThePagerGoesOnWhenItCloses() {
        Application app = RuntimeEnvironment.getApplication();
        host.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // 2000 ms of run time lets the splash finish that registration before the intro is
        // started.
        host.run(2000); // the splash registers each full-screen key's config and pool
        AdUnit unit = readyNative(NativeAdPools.nativeFullOb1Pool.getUnits()[0], "Full-screen ad");
        IntroActivity intro = host.start(IntroActivity.class);
        host.run(300);
        ViewPager2 pager = intro.findViewById(R.id.viewPager);
        intro.findViewById(R.id.btnNext).performClick();
        // The pager stays on page 1 while the ad is up, and it only moves on to page 2 once the ad
        // is closed.
        intro.findViewById(R.id.btnNext).performClick(); // from page 1, the first full-screen native
        Activity ad = host.run(300);
        assertTrue(String.valueOf(ad), ad instanceof NativeFullscreen2Activity);
        assertTrue(AppHost.visibleTexts(ad).contains("Full-screen ad"));
        assertEquals(1, pager.getCurrentItem());

        ((NativeFullscreen2Activity) ad).getCloseButton().performClick();
        assertSame(intro, host.run(300));
        assertEquals(2, pager.getCurrentItem());
        // The unit is destroyed only after the intro has closed.
        intro.finish(); // its ad slots stop taking the intro pools' ads
        host.run(100);
        unit.destroy();
    }

    @Test
    public void eachIntroSlotShowsItsOwnPoolsAd() {
        AdUnit first = readyNative(NativeAdPools.nativeOb1Pool.getUnits()[0], "First ad");
        AdUnit second = readyNative(NativeAdPools.nativeOb3Pool.getUnits()[0], "Second ad");
        IntroActivity intro = host.start(IntroActivity.class);
        host.run(300);
        // getBinding is cast to IntroBinding so the test can reach each ad slot's frame.
        IntroBinding binding = (IntroBinding) intro.getBinding();
        assertEquals("First ad", ((TextView) binding.nativeOb1.frame.findViewById(R.id.headline)).getText().toString());
        // One tap moves the pager to page 1, where the second slot's headline is expected.
        intro.findViewById(R.id.btnNext).performClick(); // page 1 shows the second slot
        host.run(300);
        assertEquals("Second ad", ((TextView) binding.nativeOb3.frame.findViewById(R.id.headline)).getText().toString());
        first.destroy();
        second.destroy();
    }

    /** Puts a loaded native ad with the headline into the unit, as a successful load leaves it, once an earlier
     * screen's load of it has ended. */
    private AdUnit readyNative(AdUnit unit, String headline) {
        // runUntil polls this for at most 60 s of real time, and the code goes on even if the
        // state is still Loading then.
        host.runUntil(() -> unit.getState().getValue() != AdState.Loading);
        // A minimal NativeAd: its headline is the text the tests look for on screen, its body is
        // blank and destroy does nothing.
        unit.setAd(new NativeAd() {
            @Override public String getHeadline() { return headline; }
            @Override public String getBody() { return ""; }
            @Override public void destroy() {}
        });
        // The ad is set before the state turns Ready, so code reacting to Ready finds the ad
        // already in the unit.
        unit.getStateHolder().setValue(AdState.Ready);
        return unit;
    }

    private void tapFirstCrack() {
        // Reuses a list that is already on top and starts one only otherwise.
        if (!(host.current() instanceof CrackListActivity)) {
            host.start(CrackListActivity.class);
        }
        // The 300 ms lets the grid lay out its rows; findViewHolderForAdapterPosition returns null
        // for a row that is not laid out.
        host.run(300);
        RecyclerView grid = host.current().findViewById(R.id.rcvCrack);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
    }
}
