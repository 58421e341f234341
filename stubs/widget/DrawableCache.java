// Compile-only stand-in for androidx.appcompat's AppCompatDrawableManager and its resource manager: reached by no job.
package widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableCache {
    public Manager manager;

    public static DrawableCache instance() {
        throw new UnsupportedOperationException();
    }

    public static class Manager {
        public Drawable getDrawable(Context context, int resId, boolean failIfNotKnown) {
            throw new UnsupportedOperationException();
        }
    }
}
