// Compile-only stand-in for Crashlytics' AnalyticsEventReceiver under its R8 name: reached by no job.
package r4;

import android.os.Bundle;

public interface a_2 {
    void onEvent(String name, Bundle params);
}
