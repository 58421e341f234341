// Compile-only stand-in for androidx.appcompat's AppCompatResources.getDrawable under an R8 name: reached by no job.
package com.facebook.appevents;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class i_2 {
    public static Drawable N(Context context, int resId) {
        throw new UnsupportedOperationException();
    }
}
