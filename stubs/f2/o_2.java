// Compile-only stand-in for an R8-renamed library class: reached by no job.
package f2;

public final class o_2 {
    public static char[] a;
}
