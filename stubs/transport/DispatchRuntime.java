// Compile-only stand-in for Google DataTransport's TransportRuntime: reached by no job.
package transport;

import clocks.EventClock;
import scheduling.TaskScheduler;
import uptime.UptimeClock;
import work.EventUploader;
import work.WorkSetup;

public class DispatchRuntime {
    public DispatchRuntime(EventClock eventClock, UptimeClock uptimeClock, TaskScheduler scheduler, EventUploader uploader, WorkSetup initializer) {
    }
}
