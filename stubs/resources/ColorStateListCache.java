// Compile-only stand-in for androidx.appcompat's AppCompatResources.getColorStateList under another name: reached by no job.
package resources;

import android.content.Context;
import android.content.res.ColorStateList;

public final class ColorStateListCache {
    public static ColorStateList load(Context context, int resId) {
        throw new UnsupportedOperationException();
    }
}
