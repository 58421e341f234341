// Compile-only stand-in for Google DataTransport's Transformer: reached by no job.
package transport;

public interface Transformer {
    Object apply(Object value);
}
