// Compile-only stand-in for the Facebook SDK's FeatureManager under its R8 name: reached by no job.
package com.facebook.internal;

public final class q_2 {
    public static boolean b(o_2 feature) {
        throw new UnsupportedOperationException();
    }
}
