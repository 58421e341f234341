// Compile-only stand-in for Glide's MultiModelLoaderFactory under its R8 name: reached by no job.
package P1;

public class B_2 {
    public u_2 a(Class modelClass, Class dataClass) {
        throw new UnsupportedOperationException();
    }
}
