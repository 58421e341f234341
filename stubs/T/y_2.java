// Compile-only stand-in for androidx.core's OnApplyWindowInsetsListener under its R8 name: reached by no job.
package T;

import android.view.View;

public interface y_2 {
    E0_2 h(View view, E0_2 insets);
}
