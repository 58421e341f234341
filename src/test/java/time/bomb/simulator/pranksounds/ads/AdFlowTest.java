package time.bomb.simulator.pranksounds.ads;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import ads.AdUnit;
import ads.interstitial.InterstitialAdPool;
import app.ads2.NativeAdPools;
import app.ui.binding.LanguageBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import prefs.PreferenceHolder;
import time.bomb.simulator.pranksounds.AppHost;
import time.bomb.simulator.pranksounds.R;
import time.bomb.simulator.pranksounds.ui.activity.crack.CrackDetailActivity;
import time.bomb.simulator.pranksounds.ui.activity.crack.CrackListActivity;
import time.bomb.simulator.pranksounds.ui.activity.time_bomb.BombListActivity;
import time.bomb.simulator.pranksounds.ui.language.LanguageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The screens around the ads: slots give way when no ad comes, and a ready interstitial comes before the detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a sandbox of its own: the ad pools are process-wide and must start fresh here
public class AdFlowTest {
    private final AppHost host = new AppHost();
    private final InterstitialAdPool pool = NativeAdPools.interstitialAllPool;
    private final boolean wasEnabled = pool.getEnable();

    @After
    public void releaseTheSharedPool() {
        for (AdUnit unit : pool.getUnits()) {
            unit.destroy();
        }
        pool.setEnable(wasEnabled);
    }

    @Test
    public void theFirstScreensNativeSlotHidesWhenNoAdComes() {
        Application app = RuntimeEnvironment.getApplication();
        host.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity language = host.run(2000);
        assertTrue(String.valueOf(language), language instanceof LanguageActivity);
        host.run(30000);
        assertEquals(View.GONE, ((LanguageBinding) ((LanguageActivity) language).binding).layoutAd.getVisibility());
    }

    @Test
    public void theListBannerStopsItsShimmerAndHidesWhenNoAdComes() {
        Activity list = host.start(BombListActivity.class);
        host.run(500);
        ShimmerFrameLayout shimmer = list.findViewById(R.id.bannerShimmer);
        assertFalse(shimmer.isShimmerStarted());
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.bannerFrame).getVisibility());
    }

    @Test
    public void aReadyInterstitialComesBeforeTheDetailUnlessDetailInterstitialsAreOff() {
        pool.setEnable(true);
        ShowingAd ad = ShowingAd.readyIn(pool);
        tapFirstCrack();
        host.run(1000);
        assertTrue(pool.getLoadingDialog().isShowing()); // the pool's loading dialog comes first
        assertEquals(0, ad.shows);
        Activity detail = host.run(1000); // shown at 1300 ms, the detail opens 100 ms after its impression
        assertTrue(String.valueOf(detail), detail instanceof CrackDetailActivity);
        assertEquals(1, ad.shows);
        host.run(600);
        assertFalse(pool.getLoadingDialog().isShowing());

        PreferenceHolder.preferences.edit().putBoolean("inters_detail", false).commit();
        ShowingAd next = ShowingAd.readyIn(pool);
        detail.finish();
        host.run(100);
        tapFirstCrack();
        host.settle();
        assertTrue(String.valueOf(host.current()), host.current() instanceof CrackDetailActivity); // at once
        assertEquals(0, next.shows);
    }

    private void tapFirstCrack() {
        if (!(host.current() instanceof CrackListActivity)) {
            host.start(CrackListActivity.class);
        }
        host.run(300);
        RecyclerView grid = host.current().findViewById(R.id.rcvCrack);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
    }
}
