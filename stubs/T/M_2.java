// Compile-only stand-in for androidx.core's ViewCompat under its R8 name: reached by no job.
package T;

import android.view.View;

public final class M_2 {
    public static Object k(View view) {
        throw new UnsupportedOperationException();
    }
}
