// Compile-only stand-in for Google DataTransport's Scheduler: reached by no job.
package scheduling;

public interface TaskScheduler {
}
