/*
 * Checks the notification that home starts. The app is marked as opened before, home starts, and
 * NotifyService must be among the started services. Robolectric only records that start, so the
 * test builds and starts the service itself with the recorded intent. It then checks the service's
 * last foreground notification for the ongoing flag and a non-vibrating channel. Finally it
 * inflates the notification's RemoteViews and clicks each shortcut, polling the host until the
 * matching list is in front.
 */
package time.bomb.simulator.pranksounds.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prefs.PreferenceHolder;
import time.bomb.simulator.pranksounds.AppHost;
import time.bomb.simulator.pranksounds.R;
import time.bomb.simulator.pranksounds.ui.activity.MainActivity;
import time.bomb.simulator.pranksounds.ui.activity.gun.GunListActivity;
import time.bomb.simulator.pranksounds.ui.activity.taser_gun.TaserGunListActivity;
import time.bomb.simulator.pranksounds.ui.activity.time_bomb.BombListActivity;
import time.bomb.simulator.pranksounds.ui.noti.NotifyService;

/** The ongoing notification that home starts: silent channel, and three shortcuts that reach their lists. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void homeStartsAnOngoingSilentNotificationWhoseShortcutsReachTheirLists() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // commit writes before home starts, so the launch sees a repeat open.
        PreferenceHolder.preferences.edit().putBoolean("is_first_open_app", false).commit();
        AppHost host = new AppHost();
        host.start(MainActivity.class);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotifyService.class.getName(), started.getComponent().getClassName());
        // create then startCommand with flags 0 and start id 1 replays what the system would do
        // with the recorded intent.
        NotifyService service = Robolectric.buildService(NotifyService.class, started).create().startCommand(0, 1).get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The channel is looked up by the notification's own channel id, so the check follows
        // whatever channel the service chose.
        assertFalse(manager.getNotificationChannel(notification.getChannelId()).shouldVibrate());

        View shown = notification.contentView.apply(app, new FrameLayout(app));
        // buttons and lists pair by index: the bomb button must reach the bomb list, and so on.
        int[] buttons = {R.id.btnBomb, R.id.btnGun, R.id.btnTeaser};
        Class<?>[] lists = {BombListActivity.class, GunListActivity.class, TaserGunListActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            shown.findViewById(buttons[i]).performClick();
            Activity reached = null;
            // Polls at most 40 times with run(250), stopping as soon as the expected list is
            // returned; isInstance(null) is false, so the first pass always runs.
            for (int t = 0; t < 40 && !lists[i].isInstance(reached); t++) {
                reached = host.run(250);
            }
            // Null here means run never returned any activity during the polling.
            assertNotNull(reached);
            assertEquals(lists[i], reached.getClass());
            reached.finish(); // home, below, read its step once: a recreated home does not open the list again
            assertNull(host.run(250).getIntent().getStringExtra("notifyStep"));
        }
    }
}
