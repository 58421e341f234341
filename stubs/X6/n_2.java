// Compile-only stand-in for kotlin.reflect.KType under its R8 name: reached by no job.
package X6;

public interface n_2 {
}
