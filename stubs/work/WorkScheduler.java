// Compile-only stand-in for Google DataTransport's JobInfoScheduler: reached by no job.
package work;

import android.content.Context;

import store.EventStorage;

public class WorkScheduler {
    public WorkScheduler(Context context, EventStorage eventStore, ScheduleConfig config) {
    }
}
