// Compile-only stand-in for an OMID device-info holder: reached by no job.
package D2;

import android.app.UiModeManager;

public final class k {
    public static UiModeManager e;
}
