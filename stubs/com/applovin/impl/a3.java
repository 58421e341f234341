// Compile-only stand-in for an AppLovin SDK internal: reached by no job.
package com.applovin.impl;

public final class a3 {
    public static Object h(v4_2 value) {
        throw new UnsupportedOperationException();
    }
}
