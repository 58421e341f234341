// Compile-only stand-in for a Google DataTransport Dagger factory: reached by no job.
package factory;

public interface SchedulerFactory {
    Object get();
}
