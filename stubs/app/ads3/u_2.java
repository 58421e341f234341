// Compile-only stand-in for androidx.appcompat's ToolbarActionBar under its R8 name: reached by no job.
package app.ads3;

import android.view.Window;

import n.l_2;

public class u_2 {
    public Window l;

    public void q(l_2 menu) {
        throw new UnsupportedOperationException();
    }
}
