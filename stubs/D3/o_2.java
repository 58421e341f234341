// Compile-only stand-in for material's BottomSheetDialog under its R8 name: reached by no job.
package D3;

import android.view.View;
import android.view.Window;

import r8.material.BottomSheetBehavior;

public class o_2 {
    public n_2 m;
    public BottomSheetBehavior f;
    public View i;

    public Window getWindow() {
        throw new UnsupportedOperationException();
    }
}
