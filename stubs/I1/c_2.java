// Compile-only stand-in for a pooled library item under its R8 name: reached by no job.
package I1;

public class c_2 {
    public Object b;
    public Object c;
}
