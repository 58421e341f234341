/*
 * Robolectric tests for the light-saber feature. Each opens MainActivity with the
 * "home_light_saber" target, reads the list from the activity host.run returns, and taps a row's
 * play button to reach LightSaberDetailActivity. They then drive the detail fragment through its
 * binding: touches on bombDetailRoot, clicks that open the background sheet, the category strip
 * and back. Assertions cover visibility, the shadowed MediaPlayer and Vibrator, and the
 * "bgLightSaber" preference. The helpers at the end chain, with openSaber calling openList and
 * then tapSaber, so most tests begin two screens deep.
 */
package time.bomb.simulator.pranksounds.saber;

import static time.bomb.simulator.pranksounds.AppHost.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.backdrop.LightSaberSkinFragment;
import app.ui.binding.NativeAdLargeBinding;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;
import prefs.PreferenceHolder;
import time.bomb.simulator.pranksounds.AppHost;
import time.bomb.simulator.pranksounds.R;
import time.bomb.simulator.pranksounds.data.model.Category;
import time.bomb.simulator.pranksounds.data.model.LightSaber;
import time.bomb.simulator.pranksounds.ui.activity.MainActivity;
import time.bomb.simulator.pranksounds.ui.activity.gun.GunListActivity;
import time.bomb.simulator.pranksounds.ui.activity.light_saber.LightSaberDetailActivity;
import time.bomb.simulator.pranksounds.ui.activity.light_saber.LightSaberListActivity;
import time.bomb.simulator.pranksounds.ui.screen.light_saber.LightSaberDetailFragment;

/** The light-saber list and screen, reached from home: press and hold, background, categories, back. */
@RunWith(RobolectricTestRunner.class)
public class LightSaberTest {
    private final AppHost host = new AppHost();
    /**
     * The application context resolves strings for comparison and gives the system Vibrator that
     * the shadow reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void homeTargetShowsTheSabersAndATapOpensThatSaber() {
        Activity list = openList();
        assertTrue(list instanceof LightSaberListActivity);
        RecyclerView rows = list.findViewById(R.id.rcvLightSaber);
        // Eight sabers in the adapter; the third one's name is also checked as visible text.
        assertEquals(8, rows.getAdapter().getItemCount());
        assertTrue(AppHost.visibleTexts(list).contains(app.getString(R.string.lightsaber_h3)));

        // Position 2 is the third row, so the intent's "lightSaber" extra should carry the
        // lightsaber_h3 name and the bg_saber3 hilt.
        LightSaberDetailActivity screen = (LightSaberDetailActivity) tapSaber(rows, 2).requireActivity();
        LightSaber saber = (LightSaber) screen.getIntent().getSerializableExtra("lightSaber");
        assertEquals(app.getString(R.string.lightsaber_h3), saber.getName());
        assertEquals(R.drawable.bg_saber3, saber.getIconHilt());
    }

    @Test
    public void aRotationKeepsOneListAndOneSaberScreen() {
        openList();
        // The count is expected to be exactly 1 after rotating, first for the list container and
        // then for the detail container, so a rotation does not stack a second copy.
        assertEquals(1, host.viewsAfterRotation(R.id.saberListContainer));
        tapSaber(host.current().findViewById(R.id.rcvLightSaber), 0);
        assertEquals(1, host.viewsAfterRotation(R.id.saberDetailContainer));
    }

    @Test
    public void pressAndHoldLightsItAndReleaseTurnsItOff() {
        LightSaberDetailFragment saber = openSaber(0);
        NativeAdLargeBinding b = saber.getBinding();
        LightSaberDetailActivity screen = (LightSaberDetailActivity) saber.requireActivity();
        assertEquals(View.GONE, b.gunCocking.getVisibility());

        // Press-down lights the saber: the gunCocking view shows, lightsaberlong plays on a loop
        // and the vibrator runs.
        touch(b.bombDetailRoot, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, b.gunCocking.getVisibility());
        assertEquals(R.raw.lightsaberlong, shadowOf(screen.mediaPlayer).getSourceResId());
        assertTrue(screen.mediaPlayer.isPlaying());
        assertTrue(screen.mediaPlayer.isLooping());
        assertTrue(vibrator().isVibrating());

        touch(b.bombDetailRoot, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, b.gunCocking.getVisibility());
        // Release drops the activity's player to null rather than only pausing it, so the check is
        // for null and not isPlaying.
        assertNull(screen.mediaPlayer);
        assertFalse(vibrator().isVibrating());
    }

    @Test
    public void vibrateOffKeepsTheVibratorStillWhileLit() {
        // Committed before the screen opens, so the fragment reads vibrate as false on its first
        // press.
        PreferenceHolder.INSTANCE.getPreferences().edit().putBoolean("vibrate", false).commit();
        LightSaberDetailFragment saber = openSaber(0);
        touch(saber.getBinding().bombDetailRoot, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, saber.getBinding().gunCocking.getVisibility());
        assertFalse(vibrator().isVibrating());
    }

    @Test
    public void aBackgroundChoiceIsShownAndKept() {
        LightSaberDetailFragment saber = openSaber(0);
        Drawable before = saber.getBinding().gunShoot.getDrawable();
        // The second collapse button opens the background sheet; 100 ms lets the fragment
        // transaction finish before lookup by tag.
        saber.getBinding().bannerCollapseButton2.performClick();
        host.run(100);
        // The sheet is looked up in the activity's fragment manager under the tag
        // "BottomsheetTaserGun".
        LightSaberSkinFragment sheet = (LightSaberSkinFragment) saber.requireActivity().getSupportFragmentManager()
                .findFragmentByTag("BottomsheetTaserGun");
        assertNotNull(sheet);
        // Grid position 1 is the second background, stored under the 1-based name
        // "light_saber_bg_2".
        sheet.getBinding().grid.performItemClick(null, 1, 0);
        host.run(500);

        assertEquals("light_saber_bg_2", PreferenceHolder.INSTANCE.getPreferences().getString("bgLightSaber", ""));
        // assertNotSame compares identity, so any new Drawable instance passes.
        assertNotSame("the chosen background is shown", before, saber.getBinding().gunShoot.getDrawable());
    }

    @Test
    public void theCategoryStripSwitchesFeatureAndItsOwnGoesBack() {
        LightSaberDetailFragment saber = openSaber(0);
        // The saber's own category returns to its list; after reopening a saber, the gun key
        // switches to GunListActivity.
        tapCategory(saber, "home_light_saber");
        assertTrue(host.run(300) instanceof LightSaberListActivity);

        saber = tapSaber(host.current().findViewById(R.id.rcvLightSaber), 0);
        tapCategory(saber, "home_gun");
        assertTrue(host.run(300) instanceof GunListActivity);
    }

    @Test
    public void backWaitsWhileLitThenReturnsToTheListAndHome() {
        LightSaberDetailFragment saber = openSaber(0);
        touch(saber.getBinding().bombDetailRoot, MotionEvent.ACTION_DOWN);
        // Back is pressed while the saber is still held down; the screen must stay.
        saber.getBinding().bannerCollapseButton.performClick();
        assertTrue("back is ignored while the saber is held", host.run(300) instanceof LightSaberDetailActivity);

        // After release the same button now goes back to the list, and the list's ivBack goes on
        // to Main.
        touch(saber.getBinding().bombDetailRoot, MotionEvent.ACTION_UP);
        saber.getBinding().bannerCollapseButton.performClick();
        Activity list = host.run(300);
        assertTrue(list instanceof LightSaberListActivity);

        list.findViewById(R.id.ivBack).performClick();
        assertTrue(host.run(300) instanceof MainActivity);
    }

    // ---- helpers -----------------------------------------------------------------------------------------

    private Activity openList() {
        // The "target" extra tells MainActivity which feature list to open; 300 ms lets it get
        // there.
        host.start(new Intent(app, MainActivity.class).putExtra("target", "home_light_saber"));
        return host.run(300);
    }

    private LightSaberDetailFragment openSaber(int position) {
        return tapSaber(openList().findViewById(R.id.rcvLightSaber), position);
    }

    private LightSaberDetailFragment tapSaber(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition gives null for a row not laid out, so position must be
        // on screen or this throws.
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btnPlay).performClick();
        // The cast fails the test if the tap did not reach LightSaberDetailActivity within 400 ms.
        LightSaberDetailActivity screen = (LightSaberDetailActivity) host.run(400);
        return (LightSaberDetailFragment) screen.getSupportFragmentManager().findFragmentById(R.id.saberDetailContainer);
    }

    private void tapCategory(LightSaberDetailFragment saber, String key) {
        RecyclerView strip = saber.getBinding().rvCategory;
        host.tapCategory(strip, key);
    }

    private ShadowVibrator vibrator() {
        // Reads the shadow of the same system Vibrator the app uses, so isVibrating reflects the
        // app's calls.
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
    }
}
