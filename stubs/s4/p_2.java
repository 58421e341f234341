// Compile-only stand-in for Crashlytics' breadcrumb handler under its R8 name: reached by no job.
package s4;

public class p_2 {
    public r_2 a;
}
