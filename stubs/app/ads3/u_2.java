// Compile-only stand-in for androidx.appcompat's AppCompatDelegateImpl (not public in the real library) under its R8 name: reached by no job.
package app.ads3;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public class u_2 {
    public Window l;

    public void q(MenuBuilder menu) {
        throw new UnsupportedOperationException();
    }
}
