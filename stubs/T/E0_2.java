// Compile-only stand-in for androidx.core's WindowInsetsCompat under its R8 name: reached by no job.
package T;

public class E0_2 {
}
