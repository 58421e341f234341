// Compile-only stand-in for kotlin.reflect.KAnnotatedElement under its R8 name: reached by no job.
package X6;

public interface a_2 {
}
