// Compile-only stand-in for the Facebook SDK's FeatureManager.Callback under its R8 name: reached by no job.
package com.facebook.internal;

public interface n_2 {
    void c(boolean enabled);
}
