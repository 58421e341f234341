// Compile-only stand-in for the OMID output-device table under its R8 name: reached by no job.
package y5;

public final class a_2 {
    public static int[] a;
}
