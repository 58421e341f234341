// Compile-only stand-in for a Google DataTransport Dagger factory under its R8 name: reached by no job.
package com.facebook;

public interface b_2 {
    Object get();
}
