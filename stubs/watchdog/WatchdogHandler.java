// Compile-only stand-in for the Facebook SDK's ANRHandler: reached by no job.
package watchdog;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WatchdogHandler {
    public static AtomicBoolean enabled;

    public static void sendStoredReports() {
        throw new UnsupportedOperationException();
    }
}
