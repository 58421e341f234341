// Compile-only stand-in for kotlin.reflect.KProperty under its R8 name: reached by no job.
package X6;

public interface m_2 {
}
