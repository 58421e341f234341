// Compile-only stand-in for androidx.appcompat's MenuBuilder under its R8 name: reached by no job.
package n;

import android.view.Menu;

public abstract class l_2 implements Menu {
}
