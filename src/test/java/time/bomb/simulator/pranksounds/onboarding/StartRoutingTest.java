package time.bomb.simulator.pranksounds.onboarding;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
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
import time.bomb.simulator.pranksounds.ui.activity.gun.GunListActivity;
import time.bomb.simulator.pranksounds.ui.language.LanguageActivity;

/** The start: Splash runs its consent and ad start-up, then routes by first open, notification and return. */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {
    private final AppHost host = new AppHost();

    /** Starts Splash from the given intent and lets the app run until it has left Splash. */
    static Activity startPast(AppHost host, Intent intent) {
        host.start(intent);
        for (int t = 0; t < 20_000 && host.current() instanceof SplashActivity; t += 250) {
            host.run(250);
        }
        return host.current();
    }

    private static Intent splash() {
        return new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    @Test
    public void firstOpenGoesToLanguage() {
        Activity next = startPast(host, splash());
        assertTrue(String.valueOf(next), next instanceof LanguageActivity);
    }

    @Test
    public void notificationShortcutGoesToMainCarryingItsStep() {
        PreferenceHolder.preferences.edit().putBoolean("is_first_open_app", false).commit();
        Activity next = startPast(host, splash().putExtra("notifyStep", "NOTIFY_GUN"));
        // Main, handed the step, opens the gun list at once (without it Main would stay on top)
        assertTrue(String.valueOf(next), next instanceof GunListActivity);
    }

    @Test
    public void returningUserIsWelcomedBackAndAPressedTapGoesToMain() {
        PreferenceHolder.preferences.edit().putBoolean("is_first_open_app", false).commit();
        Activity next = startPast(host, splash());
        assertTrue(String.valueOf(next), next instanceof WelcomeBackActivity);

        View hand = next.findViewById(R.id.handVibrate);
        hand.performClick(); // a click without the pressed state does nothing
        assertTrue(host.run(500) instanceof WelcomeBackActivity);

        tap(hand);
        Activity main = host.run(1000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
    }

    /** A finger down and up on the view, as the touch screen delivers it. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }
}
