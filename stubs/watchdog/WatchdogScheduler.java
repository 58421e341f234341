// Compile-only stand-in for the Facebook SDK's ANRDetector: reached by no job.
package watchdog;

import java.util.concurrent.ScheduledExecutorService;

public final class WatchdogScheduler {
    public static ScheduledExecutorService scheduler;
    public static Runnable checkTask;
}
