// Compile-only stand-in for the Facebook SDK's InstrumentData and its builder under their R8 name: reached by no job.
package com.bumptech.glide;

import java.io.File;

import reporting.ReportType;

public class d_2 {
    public static d_2 c(Throwable throwable, ReportType type) {
        throw new UnsupportedOperationException();
    }

    public static d_2 j(File file) {
        throw new UnsupportedOperationException();
    }

    public void b() {
        throw new UnsupportedOperationException();
    }

    public boolean isValid() {
        throw new UnsupportedOperationException();
    }
}
