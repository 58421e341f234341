/*
 * Tests the home screen, each launch going through AppHost, with notifications allowed before
 * every test. startMain builds the launch intent, adding one extra only when a key is given.
 * nextStarted pops the next queued activity start from the application shadow and reduces it to a
 * class name, or null when nothing started. The tests cover the category entries, the settings
 * button, rotation, routing by the "target" extra and how the rating sheet counts visits.
 */
package time.bomb.simulator.pranksounds.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.backdrop.ChoiceDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import time.bomb.simulator.pranksounds.AppHost;
import time.bomb.simulator.pranksounds.R;
import time.bomb.simulator.pranksounds.ui.activity.FeedbackActivity;
import time.bomb.simulator.pranksounds.ui.activity.MainActivity;
import time.bomb.simulator.pranksounds.ui.activity.SettingActivity;
import time.bomb.simulator.pranksounds.ui.activity.crack.CrackListActivity;
import time.bomb.simulator.pranksounds.ui.activity.gun.GunListActivity;
import time.bomb.simulator.pranksounds.ui.activity.light_saber.LightSaberListActivity;
import time.bomb.simulator.pranksounds.ui.activity.taser_gun.TaserGunListActivity;
import time.bomb.simulator.pranksounds.ui.activity.time_bomb.BombListActivity;

/** Home: its entries, settings, the `target` route (the `notifyStep` one: NotificationTest), and the rating prompt on
 * each visit. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own host.
     */
    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every home launch sees the notification permission already
     * granted.
     */
    @Before
    public void allowNotifications() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    private MainActivity startMain(String key, String value) {
        Intent intent = new Intent(app, MainActivity.class);
        if (key != null) {
            intent.putExtra(key, value);
        }
        return host.start(intent);
    }

    /**
     * getNextStartedActivity removes what it returns, so consecutive calls walk through the starts
     * in order.
     */
    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachHomeEntryOpensItsList() {
        MainActivity main = startMain(null, null);
        // The list is read only after host.run, so its adapter and item views exist.
        host.run(200);
        RecyclerView entries = main.findViewById(R.id.rcv_category);
        // Order must match adapter positions: position 0 opens the gun list and position 4 the
        // crack list.
        Class<?>[] lists = {GunListActivity.class, BombListActivity.class, TaserGunListActivity.class,
                LightSaberListActivity.class, CrackListActivity.class};
        assertEquals(lists.length, entries.getAdapter().getItemCount());
        for (int i = 0; i < lists.length; i++) {
            // findViewHolderForAdapterPosition returns null for positions not laid out, so each
            // entry is scrolled to and given time before its icon is clicked.
            entries.scrollToPosition(i);
            host.run(50);
            entries.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_icon).performClick();
            assertEquals(lists[i].getName(), nextStarted());
        }
    }

    @Test
    public void settingsOpensFromHome() {
        MainActivity main = startMain(null, null);
        host.run(200);
        main.findViewById(R.id.iv_setting).performClick();
        // The activity host.run returns is expected to be settings, opened by the click.
        assertTrue(host.run(200) instanceof SettingActivity);
    }

    @Test
    public void aRotationKeepsOneHomeScreen() {
        startMain(null, null);
        host.run(200);
        // Exactly one view with the nav host id must exist after rotation, not a second home
        // stacked on the first.
        assertEquals(1, host.viewsAfterRotation(R.id.nav_host_fragment));
    }

    @Test
    public void targetKeyOpensItsListAndUnknownKeyNothing() {
        // The list is checked right after start, with no host.run, so the route fires while home
        // starts.
        startMain("target", "home_light_saber");
        assertEquals(LightSaberListActivity.class.getName(), nextStarted());
        MainActivity main = startMain("target", "home_nothing");
        assertNull(nextStarted());
        // Home removes the extra once read, even when its value opens nothing.
        assertNull(main.getIntent().getStringExtra("target"));
    }

    @Test
    public void ratingSheetOpensOnFirstAndEveryTenthVisitAndLowStarsGoToFeedback() {
        MainActivity main = startMain(null, null);
        host.run(200);
        ChoiceDialog sheet = (ChoiceDialog) main.getSupportFragmentManager().findFragmentByTag("RatingUsDialog");
        assertNotNull("first visit", sheet);
        sheet.dismiss();
        host.run(100);
        // Each pass opens settings over home and closes it, and the return counts as a visit.
        // Starting from visit 1, the sheet must stay hidden for visits 2 to 10 and show again at
        // 11.
        for (int visit = 2; visit <= 11; visit++) {
            host.start(SettingActivity.class).finish();
            host.run(100);
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("RatingUsDialog");
            assertEquals("visit " + visit, visit == 11, shown != null);
        }
        sheet = (ChoiceDialog) main.getSupportFragmentManager().findFragmentByTag("RatingUsDialog");
        // Picking option2 and then the text button is the low-star path from the test's name,
        // which must start Feedback.
        sheet.getBinding().option2.performClick();
        sheet.getBinding().textButton.performClick();
        assertEquals(FeedbackActivity.class.getName(), nextStarted());
    }
}
