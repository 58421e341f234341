// Compile-only stand-in for androidx.appcompat's ListPopupWindow under its R8 name: reached by no job.
package o;

import android.os.Handler;
import android.widget.PopupWindow;

public class D0_2 {
    public Runnable r;
    public Handler v;
    public PopupWindow z;
}
