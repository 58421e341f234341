// Compile-only stand-in for a kotlinx.serialization plugin-generated descriptor under its R8 name: reached by no job.
package q7;

import o7.g_2;

public class b0_2 {
    public String[] e;

    public g_2 g(int index) {
        throw new UnsupportedOperationException();
    }
}
