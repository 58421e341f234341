// Compile-only stand-in for a Facebook SDK internal check under its R8 name: reached by no job.
package com.facebook.internal;

public final class G_2 {
    public static boolean z() {
        throw new UnsupportedOperationException();
    }
}
