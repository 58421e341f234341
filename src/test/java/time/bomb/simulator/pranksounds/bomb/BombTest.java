/*
 * Drives the time-bomb feature through AppHost as a user would: MainActivity is started with a
 * "target" extra so that it lands on the bomb list, then the tests tap grid items, click the
 * detail screen's buttons and press back, letting the host advance time after each step. The value
 * host.run returns is used as the screen now in front, so each helper starts or taps something,
 * runs for a fixed time and hands back that activity. A MediaPlayer shadow collects the resource
 * id of each started sound into a static list, and the @Before clears it so that the sound
 * assertions see only the current test's plays.
 */
package time.bomb.simulator.pranksounds.bomb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import prefs.PreferenceHolder;
import time.bomb.simulator.pranksounds.AppHost;
import time.bomb.simulator.pranksounds.R;
import time.bomb.simulator.pranksounds.data.model.TimeBomb;
import time.bomb.simulator.pranksounds.ui.activity.MainActivity;
import time.bomb.simulator.pranksounds.ui.activity.taser_gun.TaserGunListActivity;
import time.bomb.simulator.pranksounds.ui.activity.time_bomb.BombDetailActivity;
import time.bomb.simulator.pranksounds.ui.activity.time_bomb.BombExplodeActivity;
import time.bomb.simulator.pranksounds.ui.activity.time_bomb.BombListActivity;
import time.bomb.simulator.pranksounds.ui.screen.time_bomb.BombDetailFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The time bomb: list, detail with its level, countdown, explosion, category strip and back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BombTest.RecordingMediaPlayer.class)
public class BombTest {
    /** Records the sound each started player plays (a short sound may already have ended when the test looks). */
    @Implements(MediaPlayer.class)
    public static class RecordingMediaPlayer extends ShadowMediaPlayer {
        /**
         * Static because each MediaPlayer gets its own shadow instance while the test reads one
         * list. The list is cleared before each test in noSoundYet.
         */
        static final List<Integer> started = new CopyOnWriteArrayList<>();

        @Implementation
        @Override
        protected void start() {
            // The id is taken at the moment start runs, from the source the shadow holds then.
            started.add(getSourceResId());
            super.start();
        }
    }

    private final AppHost host = new AppHost();

    @Before
    public void noSoundYet() {
        // The static list outlives each test; without this, a zap from an earlier test would break
        // the singletonList assertions.
        RecordingMediaPlayer.started.clear();
    }

    private Activity openList() {
        // The "home_time_boom" target makes MainActivity go straight on to the bomb list; the 300
        // ms let that hand-off finish and the grid lay out.
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("target", "home_time_boom"));
        return host.run(300);
    }

    private static void tapItem(Activity list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // position must be on screen after openList's run. The click goes to the thumbnail inside
        // the item.
        RecyclerView grid = list.findViewById(R.id.rcvBomb);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivBombThumb).performClick();
    }

    private Activity openDetail(int position) {
        tapItem(openList(), position);
        return host.run(500);
    }

    private static String text(Activity a, int id) {
        // The id must name a TextView, or the cast fails.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id, int times) {
        for (int i = 0; i < times; i++) {
            // performClick calls the listener at once, so the clicks add up with no time passing
            // in between.
            a.findViewById(id).performClick();
        }
    }

    @Test
    public void homeTargetOpensTheListOfBombs() {
        Activity list = openList();
        assertTrue(list instanceof BombListActivity);
        assertEquals(10, ((RecyclerView) list.findViewById(R.id.rcvBomb)).getAdapter().getItemCount());
        assertTrue(AppHost.visibleTexts(list).containsAll(Arrays.asList("Steady Timer", "Dial Timer")));
    }

    @Test
    public void tapOpensTheDetailWithThatBomb() {
        Activity detail = openDetail(2);
        assertTrue(detail instanceof BombDetailActivity);
        TimeBomb bomb = (TimeBomb) detail.getIntent().getSerializableExtra("timeBomb");
        assertEquals("Searing Bomb", bomb.getName());
        BombDetailFragment fragment = (BombDetailFragment) ((BombDetailActivity) detail)
                .getSupportFragmentManager().findFragmentById(R.id.bombDetailContainer);
        assertEquals(R.drawable.searing_bomb, fragment.getArgs().getImageRes());
    }

    @Test
    public void levelButtonsChangeTheShownLevel() {
        Activity detail = openDetail(0);
        // Bomb 0 starts at five seconds shown as mm:ss: two increases give 00:07 and one decrease
        // gives 00:06.
        assertEquals("00:05", text(detail, R.id.textLevel));
        click(detail, R.id.btnIncrease, 2);
        assertEquals("00:07", text(detail, R.id.textLevel));
        click(detail, R.id.btnDecrease, 1);
        assertEquals("00:06", text(detail, R.id.textLevel));
        // A pause followed at once by a resume resets the level to its default of 00:05.
        host.top().pause().resume(); // left and back at once: the default level shows again
        assertEquals("00:05", text(detail, R.id.textLevel));
    }

    @Test
    public void levelStaysWithinItsBounds() {
        Activity detail = openDetail(0);
        // Ten decreases from 00:05 would reach -5, but the level stops at 00:01. Seventy increases
        // from there would reach 71 seconds, but it stops at 01:00.
        click(detail, R.id.btnDecrease, 10);
        assertEquals("00:01", text(detail, R.id.textLevel));
        click(detail, R.id.btnIncrease, 70);
        assertEquals("01:00", text(detail, R.id.textLevel));
    }

    @Test
    public void startCountsDownToOneExplosionWithSoundAndVibration() {
        PreferenceHolder.INSTANCE.getPreferences().edit().putBoolean("vibrate", true).commit();
        Activity detail = openDetail(0);
        // Three decreases from 00:05 leave a two-second countdown, so the status starts at 00:02
        // while the timer layout hides.
        click(detail, R.id.btnDecrease, 3);
        click(detail, R.id.layoutStart, 1);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.textStatus).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.layoutTimer).getVisibility());
        assertEquals("00:02", text(detail, R.id.textStatus));
        host.runUntil(() -> text(detail, R.id.textStatus).equals("00:01"));
        assertTrue(host.current() == detail);
        // BombExplodeActivity comes up only once the countdown has reached 00:00.
        host.runUntil(() -> host.current() != detail);
        assertEquals("00:00", text(detail, R.id.textStatus));
        BombExplodeActivity boom = (BombExplodeActivity) host.current();
        // Exactly one zap over the whole run, so the countdown started no sound and the explosion
        // played its sound once.
        assertEquals(Collections.singletonList(R.raw.zap), RecordingMediaPlayer.started);
        assertTrue(shadowOf((Vibrator) boom.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        host.runUntil(() -> boom.findViewById(R.id.imageGif).getVisibility() == View.GONE); // the blast ends 2 s on
        // After the blast the detail still reads 00:00 beneath, and the explosion screen stays in
        // front.
        assertEquals("00:00", text(detail, R.id.textStatus));
        assertTrue(host.current() == boom);
    }

    @Test
    public void explosionStaysStillWhenVibrateIsOff() {
        PreferenceHolder.INSTANCE.getPreferences().edit().putBoolean("vibrate", false).commit();
        // Starting the explosion screen on its own, without a countdown, is enough to check the
        // vibrate setting.
        BombExplodeActivity boom = host.start(BombExplodeActivity.class);
        host.run(100);
        assertEquals(Collections.singletonList(R.raw.zap), RecordingMediaPlayer.started);
        assertFalse(shadowOf((Vibrator) boom.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void categoryStripSwitchesFeature() {
        Activity detail = openDetail(0);
        RecyclerView strip = detail.findViewById(R.id.recyclerCategory);
        // The first click hides the strip at once; after the second click the strip needs 100 ms
        // before it counts as shown.
        click(detail, R.id.btnCategory, 1);
        assertFalse(strip.isShown());
        click(detail, R.id.btnCategory, 1);
        host.run(100);
        assertTrue(strip.isShown());
        host.tapCategory(strip, "home_taser_gun");
        assertTrue(host.run(500) instanceof TaserGunListActivity);
    }

    @Test
    public void ownCategoryGoesBackToTheList() {
        Activity detail = openDetail(0);
        // Tapping the bomb's own category goes back to the bomb list.
        host.tapCategory(detail.findViewById(R.id.recyclerCategory), "home_time_boom");
        assertTrue(host.run(300) instanceof BombListActivity);
    }

    @Test
    public void backStopsTheCountdownThenReturns() {
        Activity detail = openDetail(0);
        click(detail, R.id.btnIncrease, 1);
        click(detail, R.id.layoutStart, 1);
        ((BombDetailActivity) detail).getOnBackPressedDispatcher().onBackPressed();
        // One increase made the level 00:06. The first back press during the countdown stops it,
        // shows the timer layout again, resets the level to 00:05 and keeps the detail in front.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.textStatus).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutTimer).getVisibility());
        assertEquals("00:05", text(detail, R.id.textLevel));
        assertTrue(host.run(100) == detail);

        ((BombDetailActivity) detail).getOnBackPressedDispatcher().onBackPressed();
        // The second back press leaves for the list, and the list's back button leads to
        // MainActivity.
        Activity list = host.run(100);
        assertTrue(list instanceof BombListActivity);
        click(list, R.id.ivBack, 1);
        assertTrue(host.run(100) instanceof MainActivity);
    }
}
