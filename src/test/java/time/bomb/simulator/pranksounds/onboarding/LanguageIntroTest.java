/*
 * Robolectric tests that drive language choice and the intro pager as a user would. Each test
 * starts an activity through the shared AppHost and advances it with host.run, then asserts on the
 * activity that run returns. The two language tests share choose, which taps a language row and
 * then the arrow. They then check the saved "lang" and "is_first_run" preferences and the locale
 * on the next activity's resources.
 */
package time.bomb.simulator.pranksounds.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import prefs.PreferenceHolder;
import time.bomb.simulator.pranksounds.AppHost;
import time.bomb.simulator.pranksounds.R;
import time.bomb.simulator.pranksounds.ui.activity.IntroActivity;
import time.bomb.simulator.pranksounds.ui.activity.MainActivity;
import time.bomb.simulator.pranksounds.ui.language.LanguageActivity;

/** Choosing a language (first run and from Settings) and the intro pager. */
@RunWith(RobolectricTestRunner.class)
public class LanguageIntroTest {
    /**
     * JUnit 4 builds a new test-class instance for each test method, so every test gets its own
     * AppHost.
     */
    private final AppHost host = new AppHost();

    /** Taps the row showing the given language name, then the arrow. */
    private Activity choose(LanguageActivity language, String name) {
        // Only rows laid out on screen are children of the RecyclerView, so the wanted language
        // must be visible without scrolling.
        RecyclerView list = language.findViewById(R.id.rcvLanguage);
        View row = null;
        // The loop has no break, so if two rows show the same name the last one wins; if none
        // matches, row stays null and the click below throws, failing the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Assumes every child row has a TextView with id language_view; matching is on exact
            // displayed text, e.g. "Français".
            if (name.equals(((TextView) child.findViewById(R.id.language_view)).getText().toString())) {
                row = child.findViewById(R.id.main_view_language);
            }
        }
        // The row is tapped and given 300 ms before the arrow, so the arrow acts on a language
        // that is already selected.
        row.performClick();
        host.run(300);
        language.findViewById(R.id.ivAction).performClick();
        // Returns whatever activity is current after 500 ms; callers assert on its type.
        return host.run(500);
    }

    @Test
    public void firstRunChoiceIsSavedAppliedAndGoesOnToIntro() {
        LanguageActivity language = host.start(LanguageActivity.class);
        host.run(300);
        Activity next = choose(language, "Français");

        assertTrue(String.valueOf(next), next instanceof IntroActivity);
        assertEquals("fr", PreferenceHolder.preferences.getString("lang", ""));
        // The default is true, so a missing key fails this check just as an unchanged flag would.
        assertFalse(PreferenceHolder.preferences.getBoolean("is_first_run", true));
        assertEquals("fr", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void fromSettingsChoiceGoesBackToMain() {
        // commit writes at once, so Language starts with is_first_run false and "en" saved, the
        // state that routes the choice back to Main.
        PreferenceHolder.preferences.edit().putBoolean("is_first_run", false).putString("lang", "en").commit();
        LanguageActivity language = host.start(LanguageActivity.class);
        host.run(300);
        Activity next = choose(language, "Español");

        assertTrue(String.valueOf(next), next instanceof MainActivity);
        assertEquals("es", PreferenceHolder.preferences.getString("lang", ""));
        assertEquals("es", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void nextThroughTheSlidesPastTheFullScreenAdsThenStartReachesMain() {
        IntroActivity intro = host.start(IntroActivity.class);
        host.run(300);
        ViewPager2 pager = intro.findViewById(R.id.viewPager);
        View next = intro.findViewById(R.id.btnNext);
        View start = intro.findViewById(R.id.btnStart);
        // Counting pages 1 to 3, each Next click should leave the pager on the index equal to the
        // counter, so it goes from 0 to 3. Start must stay hidden before every click.
        for (int page = 1; page <= 3; page++) {
            assertEquals(View.GONE, start.getVisibility());
            next.performClick(); // pages 1 and 2 show a full-screen native ad first
            host.run(500);
            assertEquals(page, pager.getCurrentItem());
        }
        // On the last page the buttons swap: Start shows and Next is gone.
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, next.getVisibility());

        start.performClick();
        Activity main = host.run(500);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
    }

    @Test
    public void skipReachesMain() {
        IntroActivity intro = host.start(IntroActivity.class);
        host.run(300);
        // Skip goes straight to Main from the first page without paging through the slides.
        intro.findViewById(R.id.btnSkip).performClick();
        Activity main = host.run(500);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
    }
}
