// Compile-only stand-in for Google DataTransport's Priority: reached by no job.
package priority;

public class PriorityLevel {
}
