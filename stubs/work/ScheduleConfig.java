// Compile-only stand-in for Google DataTransport's SchedulerConfig: reached by no job.
package work;

public class ScheduleConfig {
}
