// Compile-only stand-in for an AppLovin SDK internal: reached by no job.
package com.applovin.impl;

public final class j3_2 {
    public static Object b(Long value) {
        throw new UnsupportedOperationException();
    }
}
