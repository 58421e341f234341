// Compile-only stand-in for kotlinx.serialization.json's tree encoder under its R8 name: reached by no job.
package s7;

import java.util.List;

import r7.j_2;

public class l_2 {
    public List a;

    public void M(String tag, j_2 element) {
        throw new UnsupportedOperationException();
    }
}
