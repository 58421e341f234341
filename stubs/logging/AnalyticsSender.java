// Compile-only stand-in for the Firebase Analytics connector Crashlytics logs through: reached by no job.
package logging;

import android.os.Bundle;

public class AnalyticsSender {
    public void send(Bundle params) {
        throw new UnsupportedOperationException();
    }
}
