/*
 * Robolectric tests for the taser feature. Each opens MainActivity with the "home_taser_gun"
 * target and taps a thumbnail in the grid to reach TaserTalraLinActivity, whose detail fragment
 * sits in taserDetailContainer. Touches on image4 zap, image3 opens the background sheet, image2
 * and system back return to the list, and the recycler strip switches features. Assertions read
 * the fragment's MediaPlayer, a shadowed Vibrator, the "bgTaserGun" preference and view
 * visibility. As in the other feature tests, openTaser chains openList and tapTaser, and every
 * step waits with host.run before reading the current activity.
 */
package time.bomb.simulator.pranksounds.taser;

import static time.bomb.simulator.pranksounds.AppHost.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.backdrop.TaserBackgroundDialog;
import app.ui.binding.FragmentTaserGunDetailBinding;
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
import time.bomb.simulator.pranksounds.ui.activity.MainActivity;
import time.bomb.simulator.pranksounds.ui.activity.light_saber.LightSaberListActivity;
import time.bomb.simulator.pranksounds.ui.activity.taser_gun.TaserGunListActivity;
import time.bomb.simulator.pranksounds.ui.activity.taser_gun.TaserTalraLinActivity;
import time.bomb.simulator.pranksounds.ui.screen.taser_gun.TaserGunDetailFragment;

/** The taser list and the taser screen, reached from home and driven by taps and presses. */
@RunWith(RobolectricTestRunner.class)
public class TaserTest {
    private final AppHost host = new AppHost();
    /**
     * The application context gives strings to compare and the system Vibrator that the shadow
     * reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void homeTargetShowsTheTasersAndATapOpensThatTaser() {
        Activity list = openList();
        assertTrue(list instanceof TaserGunListActivity);
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        // Ten tasers in the grid; one known name must be among the visible texts.
        assertEquals(10, grid.getAdapter().getItemCount());
        assertTrue(AppHost.visibleTexts(list).contains(app.getString(R.string.taser_gun_16)));

        // Position 4 is the fifth taser, whose model and drawn image must both come from
        // ic_taser_x26; drawnFrom reads the resource id back from the bitmap.
        TaserGunDetailFragment taser = tapTaser(grid, 4);
        assertEquals(R.drawable.ic_taser_x26, taser.getDetailModel().getImageResId());
        assertEquals(R.drawable.ic_taser_x26, drawnFrom(binding(taser).image4.getDrawable()));
    }

    @Test
    public void aRotationKeepsOneListAndOneTaserScreen() {
        openList();
        // Exactly one view per container after each rotation, first for the list and then for the
        // detail screen.
        assertEquals(1, host.viewsAfterRotation(R.id.taserListContainer));
        tapTaser(host.current().findViewById(R.id.recyclerView), 0);
        assertEquals(1, host.viewsAfterRotation(R.id.taserDetailContainer));
    }

    @Test
    public void pressingZapsAndReleasingStops() {
        TaserGunDetailFragment taser = openTaser(0);
        FragmentTaserGunDetailBinding b = binding(taser);
        assertEquals(View.GONE, b.image5.getVisibility());

        // Press-down starts zap_sound on a loop, shows image5 and vibrates.
        touch(b.image4, MotionEvent.ACTION_DOWN);
        assertEquals(R.raw.zap_sound, shadowOf(taser.getMediaPlayer()).getSourceResId());
        assertTrue(taser.getMediaPlayer().isPlaying());
        assertTrue(taser.getMediaPlayer().isLooping());
        assertEquals(View.VISIBLE, b.image5.getVisibility());
        assertTrue(vibrator().isVibrating());

        touch(b.image4, MotionEvent.ACTION_UP);
        // Unlike the saber screen, the player is kept after release and only stops, which is why a
        // second press can play it again.
        assertFalse(taser.getMediaPlayer().isPlaying());
        assertEquals(View.GONE, b.image5.getVisibility());
        assertFalse(vibrator().isVibrating());

        touch(b.image4, MotionEvent.ACTION_DOWN);
        assertTrue("a second press zaps again", taser.getMediaPlayer().isPlaying());
    }

    @Test
    public void vibrateOffLeavesTheVibratorStill() {
        // Committed before the screen opens, so both press and release should leave the vibrator
        // idle while sound still plays.
        PreferenceHolder.INSTANCE.getPreferences().edit().putBoolean("vibrate", false).commit();
        TaserGunDetailFragment taser = openTaser(0);
        touch(binding(taser).image4, MotionEvent.ACTION_DOWN);
        assertTrue(taser.getMediaPlayer().isPlaying());
        assertFalse(vibrator().isVibrating());
        touch(binding(taser).image4, MotionEvent.ACTION_UP);
        assertFalse(vibrator().isVibrating());
    }

    @Test
    public void aBackgroundChoiceIsShownAndKept() {
        TaserGunDetailFragment taser = openTaser(0);
        Drawable before = binding(taser).image1.getDrawable();
        binding(taser).image3.performClick();
        host.run(100);
        // Here the sheet is found through the fragment's parent manager, under the same
        // "BottomsheetTaserGun" tag the saber test uses.
        TaserBackgroundDialog sheet = (TaserBackgroundDialog) taser.getParentFragmentManager()
                .findFragmentByTag("BottomsheetTaserGun");
        assertNotNull(sheet);
        // Grid position 2 is the third background, saved as the 1-based "taser_gun_bg_3".
        sheet.getBinding().grid.performItemClick(null, 2, 0);
        host.run(500);

        assertEquals("taser_gun_bg_3", PreferenceHolder.INSTANCE.getPreferences().getString("bgTaserGun", ""));
        assertNotSame("the chosen background is shown", before, binding(taser).image1.getDrawable());
        // Going back and opening a different taser (position 1) must keep the saved choice and
        // still draw a background on image1.
        binding(taser).image2.performClick();
        host.run(300);
        TaserGunDetailFragment again = tapTaser(host.current().findViewById(R.id.recyclerView), 1);
        assertEquals("taser_gun_bg_3", PreferenceHolder.INSTANCE.getPreferences().getString("bgTaserGun", ""));
        assertNotNull(binding(again).image1.getDrawable());
    }

    @Test
    public void theCategoryStripSwitchesFeatureButNotMidZap() {
        TaserGunDetailFragment taser = openTaser(0);
        // While the press is held, the strip tap must leave the taser screen in place; after
        // release the same tap opens the saber list.
        touch(binding(taser).image4, MotionEvent.ACTION_DOWN);
        tapCategory(taser, "home_light_saber");
        assertTrue("ignored while zapping", host.run(300) instanceof TaserTalraLinActivity);

        touch(binding(taser).image4, MotionEvent.ACTION_UP);
        tapCategory(taser, "home_light_saber");
        assertTrue(host.run(300) instanceof LightSaberListActivity);

        taser = openTaser(0);
        // Tapping the taser's own category goes back to its list instead of reopening the screen.
        tapCategory(taser, "home_taser_gun");
        assertTrue("its own category goes back", host.run(300) instanceof TaserGunListActivity);
    }

    @Test
    public void backReturnsToTheListAndThenHome() {
        TaserGunDetailFragment taser = openTaser(0);
        binding(taser).image2.performClick();
        assertTrue(host.run(300) instanceof TaserGunListActivity);

        taser = tapTaser(host.current().findViewById(R.id.recyclerView), 0);
        // System back goes through the activity's dispatcher and should match the image2 button,
        // returning to the list.
        taser.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        Activity list = host.run(300);
        assertTrue(list instanceof TaserGunListActivity);

        // imageAction on the list is its back control and goes to Main.
        list.findViewById(R.id.imageAction).performClick();
        assertTrue(host.run(300) instanceof MainActivity);
    }

    // ---- helpers -----------------------------------------------------------------------------------------

    private Activity openList() {
        host.start(new Intent(app, MainActivity.class).putExtra("target", "home_taser_gun"));
        return host.run(300);
    }

    private TaserGunDetailFragment openTaser(int position) {
        return tapTaser(openList().findViewById(R.id.recyclerView), position);
    }

    private TaserGunDetailFragment tapTaser(RecyclerView grid, int position) {
        // ivTaserThumb inside the row is the tap target; a row not laid out gives a null holder
        // and throws.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivTaserThumb).performClick();
        // The cast fails the test if 400 ms did not land on TaserTalraLinActivity.
        TaserTalraLinActivity screen = (TaserTalraLinActivity) host.run(400);
        return (TaserGunDetailFragment) screen.getSupportFragmentManager().findFragmentById(R.id.taserDetailContainer);
    }

    private void tapCategory(TaserGunDetailFragment taser, String key) {
        // The fragment's recycler is the category strip; host.tapCategory picks the row for the
        // key.
        RecyclerView strip = binding(taser).recycler;
        host.tapCategory(strip, key);
    }

    private static FragmentTaserGunDetailBinding binding(TaserGunDetailFragment taser) {
        return taser.getBinding();
    }

    private ShadowVibrator vibrator() {
        // Shadow of the same system Vibrator the app uses, so isVibrating reflects the app's
        // calls.
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
    }

    /**
     * Casts to BitmapDrawable (any other type throws) and asks Robolectric's shadow bitmap which
     * resource id created it, so tests compare ids rather than pixels.
     */
    private static int drawnFrom(Drawable drawable) {
        return shadowOf(((BitmapDrawable) drawable).getBitmap()).getCreatedFromResId();
    }
}
