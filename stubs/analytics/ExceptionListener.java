// Compile-only stand-in for Crashlytics' AnalyticsEventLogger: reached by no job.
package analytics;

import android.os.Bundle;

public interface ExceptionListener {
    void logEvent(Bundle params);
}
