// Compile-only stand-in for an androidx.emoji2 edit-text helper under its R8 name: reached by no job.
package Z0;

import android.widget.EditText;

public class l_2 {
    public l_2(EditText editText) {
    }
}
