// Compile-only stand-in for Glide's DataRewinder under its R8 name: reached by no job.
package com.bumptech.glide.load.data;

public interface g_2 {
    void b();

    Object c();
}
