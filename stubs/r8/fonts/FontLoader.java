// Compile-only stand-in for androidx.core's ResourcesCompat.loadFont (private in the real class): reached by no job. In r8.fonts, not fonts: a "fonts" package would hide Robolectric's system fonts.
package r8.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public final class FontLoader {
    public static Object localValue;

    public static Typeface load(Context context, int id, TypedValue value, int style, ResourcesCompat.FontCallback callback, boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        throw new UnsupportedOperationException();
    }
}
