package time.bomb.simulator.pranksounds.onboarding;

import static org.junit.Assert.assertTrue;
import static time.bomb.simulator.pranksounds.AppHost.touch;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prefs.PreferenceHolder;
import time.bomb.simulator.pranksounds.AppHost;
import time.bomb.simulator.pranksounds.R;
import time.bomb.simulator.pranksounds.ui.activity.MainActivity;
import time.bomb.simulator.pranksounds.ui.activity.SplashActivity;
import time.bomb.simulator.pranksounds.ui.activity.WelcomeBackActivity;
import time.bomb.simulator.pranksounds.ui.language.LanguageActivity;

/** The start: Splash runs its consent and ad start-up, then routes by first open and return (the notification's
 * route: NotificationTest). */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {
    private final AppHost host = new AppHost();

    /** Starts Splash from the given intent and lets the app run until it has left Splash. */
    static Activity startPast(AppHost host, Intent intent) {
        host.start(intent);
        host.runUntil(() -> !(host.current() instanceof SplashActivity));
        return host.current();
    }

    /** Whether the activity was started in a cleared task (clear-task needs new-task to take effect). */
    private static boolean startedInACleanTask(Activity activity) {
        int both = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        return (activity.getIntent().getFlags() & both) == both;
    }

    private static Intent splash() {
        return new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    @Test
    public void firstOpenGoesToLanguage() {
        Activity next = startPast(host, splash());
        assertTrue(String.valueOf(next), next instanceof LanguageActivity);
        assertTrue(startedInACleanTask(next));
    }

    @Test
    public void returningUserIsWelcomedBackAndAPressedTapGoesToMain() {
        PreferenceHolder.preferences.edit().putBoolean("is_first_open_app", false).commit();
        Activity next = startPast(host, splash());
        assertTrue(String.valueOf(next), next instanceof WelcomeBackActivity);
        assertTrue(startedInACleanTask(next));

        View hand = next.findViewById(R.id.handVibrate);
        hand.performClick(); // a click without the pressed state does nothing
        assertTrue(host.run(500) instanceof WelcomeBackActivity);

        touch(hand, MotionEvent.ACTION_DOWN);
        touch(hand, MotionEvent.ACTION_UP);
        Activity main = host.run(1000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        assertTrue(startedInACleanTask(main));
    }
}
