// Compile-only stand-in for androidx.arch's Function: reached by no job.
package arch;

public interface Converter {
    Object apply(Object value);
}
