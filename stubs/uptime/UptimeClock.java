// Compile-only stand-in for Google DataTransport's uptime clock: reached by no job.
package uptime;

public class UptimeClock {
}
