// Compile-only stand-in for the Facebook SDK's ExceptionAnalyzer under its R8 name: reached by no job.
package com.bumptech.glide;

public final class c_2 {
    public static boolean b;

    public static void g(Throwable throwable) {
        throw new UnsupportedOperationException();
    }
}
