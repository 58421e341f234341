// Compile-only stand-in for an app lambda group that R8 placed under Vungle's package: the bomb branch of GunDetailTask, which nothing reaches.
package com.vungle.ads.internal;

public final class d_2 implements Runnable {
    public d_2(int kind, Object fragment, Object activityRef) {}

    @Override
    public void run() {}
}
