// Compile-only stand-in for a Facebook SDK GraphRequest helper under its R8 name: reached by no job.
package com.facebook.internal;

import com.facebook.v_2;

public final class g_2 {
    public static void i(v_2 batch) {
        throw new UnsupportedOperationException();
    }
}
