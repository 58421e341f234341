/*
 * Tests the settings screen through AppHost. One test seeds flash off, then checks and flips both
 * switches. Another clicks each row and inspects the intent it queues. The rate helper opens the
 * rating sheet from row ll4, taps the star image for the given count, presses rate and returns the
 * next started intent. The last test uses it to split feedback from the store.
 */
package time.bomb.simulator.pranksounds.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.appcompat.widget.SwitchCompat;
import app.backdrop.ChoiceDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prefs.PreferenceHolder;
import time.bomb.simulator.pranksounds.AppHost;
import time.bomb.simulator.pranksounds.R;
import time.bomb.simulator.pranksounds.ui.activity.FeedbackActivity;
import time.bomb.simulator.pranksounds.ui.activity.SettingActivity;
import time.bomb.simulator.pranksounds.ui.language.LanguageActivity;

/** Settings: the two switches and what each row opens, with the rate-us sheet's star rule. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the whole intent, not a class name, since the policy, share and store intents have
     * no component to read.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void switchesShowAndSaveFlashAndVibrate() {
        // Only flash is seeded; vibrate is expected to show on with nothing written.
        PreferenceHolder.preferences.edit().putBoolean("flash", false).commit();
        SettingActivity settings = host.start(SettingActivity.class);
        SwitchCompat flash = settings.findViewById(R.id.sw_back_flash);
        SwitchCompat vibrate = settings.findViewById(R.id.vibrate);
        assertFalse(flash.isChecked());
        assertTrue(vibrate.isChecked());
        flash.performClick();
        vibrate.performClick();
        // The defaults passed are the opposite of the expected values, so a key that was never
        // saved fails the assertion.
        assertTrue(PreferenceHolder.preferences.getBoolean("flash", false));
        assertFalse(PreferenceHolder.preferences.getBoolean("vibrate", true));
    }

    @Test
    public void eachRowFiresItsIntent() {
        SettingActivity settings = host.start(SettingActivity.class);
        settings.findViewById(R.id.ll1).performClick();
        assertEquals(FeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());
        settings.findViewById(R.id.ll2).performClick();
        assertEquals(LanguageActivity.class.getName(), nextStarted().getComponent().getClassName());
        settings.findViewById(R.id.ll3).performClick();
        Intent policy = nextStarted();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https", policy.getData().getScheme());
        settings.findViewById(R.id.ll5).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        // The rating row is clicked last because it shows a sheet instead of starting an activity.
        // DialogFragment.show commits its transaction asynchronously, so host.run comes before the
        // lookup.
        settings.findViewById(R.id.ll4).performClick();
        host.run(100);
        assertTrue(settings.getSupportFragmentManager().findFragmentByTag("RatingUsDialog") instanceof ChoiceDialog);
    }

    /**
     * Each call starts a fresh settings screen. Stars 1 to 5 map to iv1 to iv5 through index stars
     * - 1, so rate(3) taps iv3, and a count outside 1 to 5 throws ArrayIndexOutOfBoundsException.
     */
    private Intent rate(int stars) {
        SettingActivity settings = host.start(SettingActivity.class);
        settings.findViewById(R.id.ll4).performClick();
        host.run(100);
        ChoiceDialog sheet = (ChoiceDialog) settings.getSupportFragmentManager().findFragmentByTag("RatingUsDialog");
        sheet.getDialog().findViewById(new int[] {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5}[stars - 1])
                .performClick();
        sheet.getDialog().findViewById(R.id.btnRate).performClick();
        return nextStarted();
    }

    @Test
    public void belowFourStarsOpenFeedbackFourOrMoreTheStore() {
        assertEquals(FeedbackActivity.class.getName(), rate(3).getComponent().getClassName());
        Intent store = rate(4);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }
}
