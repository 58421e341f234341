// Compile-only stand-in for an R8-renamed library class: reached by no job.
package k7;

public class h_2 {
    public void b() {
        throw new UnsupportedOperationException();
    }
}
