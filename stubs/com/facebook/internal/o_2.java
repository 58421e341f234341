// Compile-only stand-in for the Facebook SDK's FeatureManager.Feature under its R8 name: reached by no job.
package com.facebook.internal;

public enum o_2 {
    CrashShield,
    ThreadCheck
}
