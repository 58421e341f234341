// Compile-only stand-in for the Facebook SDK object under its R8 name: reached by no job.
package com.facebook;

import java.util.concurrent.Executor;

public final class n_2 {
    public static n_2 a;

    public static String b() {
        throw new UnsupportedOperationException();
    }

    public static Executor c() {
        throw new UnsupportedOperationException();
    }
}
