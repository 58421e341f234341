// Compile-only stand-in for a library mapping function: reached by no job.
package mapping;

public interface Mapper {
    Object apply(Object value);
}
