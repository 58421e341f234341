// Compile-only stand-in for a Google DataTransport Dagger factory: reached by no job.
package widget;

public interface SupplierProvider {
    Object get();
}
