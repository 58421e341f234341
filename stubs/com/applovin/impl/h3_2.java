// Compile-only stand-in for an AppLovin SDK internal and its callback: reached by no job.
package com.applovin.impl;

public class h3_2 {
    public interface a_2 {
        Object a(Object value);
    }
}
