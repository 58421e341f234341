// Compile-only stand-in for Google DataTransport's wall-time clock: reached by no job.
package clocks;

public class EventClock {
}
