// Compile-only stand-in for Google DataTransport's WorkInitializer: reached by no job.
package work;

public class WorkSetup {
}
