// Compile-only stand-in for the Facebook SDK's auto-log-app-events flag under its R8 name: reached by no job.
package com.facebook;

public final class D_2 {
    public static boolean c() {
        throw new UnsupportedOperationException();
    }
}
