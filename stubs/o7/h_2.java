// Compile-only stand-in for a kotlinx.serialization descriptor under its R8 name: reached by no job.
package o7;

public class h_2 {
    public String[] f;
    public g_2[] g;
}
