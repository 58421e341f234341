// Compile-only stand-in for OkHttp's DiskLruCache under its R8 name: reached by no job.
package w7;

public class f_2 {
    public boolean j;
}
