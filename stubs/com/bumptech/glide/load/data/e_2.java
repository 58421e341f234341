// Compile-only stand-in for Glide's DataFetcher under its R8 name: reached by no job.
package com.bumptech.glide.load.data;

public interface e_2 {
}
