// Compile-only stand-in for Crashlytics' AnalyticsEventReceiver: reached by no job.
package analytics;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String name, Bundle params);
}
