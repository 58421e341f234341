// Compile-only stand-in for an OMID device-category constant: reached by no job.
package D7;

public final class d_2 {
    public static int b;
}
