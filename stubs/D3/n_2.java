// Compile-only stand-in for material's BottomSheetDialog edge-to-edge callback under its R8 name: reached by no job.
package D3;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;

public final class n_2 {
    public n_2(View bottomSheet, WindowInsetsCompat insets) {
    }

    public void e(Window window) {
        throw new UnsupportedOperationException();
    }
}
