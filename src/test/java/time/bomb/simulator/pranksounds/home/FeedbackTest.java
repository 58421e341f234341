package time.bomb.simulator.pranksounds.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import time.bomb.simulator.pranksounds.AppHost;
import time.bomb.simulator.pranksounds.R;
import time.bomb.simulator.pranksounds.ui.activity.FeedbackActivity;

/** Feedback: send shows and works only with text, and sends an e-mail intent. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sendIsEnabledOnlyWithTextAndSendsAnEmail() {
        FeedbackActivity feedback = new AppHost().start(FeedbackActivity.class);
        EditText input = feedback.findViewById(R.id.edt_feedback);
        View send = feedback.findViewById(R.id.btn_send);
        View sendDisabled = feedback.findViewById(R.id.btn_send_disabled);
        assertEquals(View.GONE, send.getVisibility());
        assertEquals(View.VISIBLE, sendDisabled.getVisibility());
        // performClick does not check visibility, so this proves the click handler itself refuses
        // empty input, not only that the button is hidden.
        send.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        input.setText("It works");
        assertEquals(View.VISIBLE, send.getVisibility());
        assertEquals(View.GONE, sendDisabled.getVisibility());
        send.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real intent in EXTRA_INTENT; the mailto: selector narrows the
        // targets to mail apps while the send intent carries the address and body.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("mailto:", mail.getSelector().getDataString());
        // The expected address comes from the string resource, so changing the address needs no
        // edit here.
        assertArrayEquals(new String[] {app.getString(R.string.email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("It works", mail.getStringExtra(Intent.EXTRA_TEXT));

        input.setText("");
        assertEquals(View.GONE, send.getVisibility());
        assertEquals(View.VISIBLE, sendDisabled.getVisibility());
    }
}
