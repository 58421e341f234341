// Compile-only stand-in for the Facebook SDK's GraphRequestAsyncTask under its R8 name: reached by no job.
package com.facebook;

import java.util.concurrent.Executor;

public class u_2 {
    public u_2(v_2 requests) {
    }

    public u_2 executeOnExecutor(Executor executor) {
        throw new UnsupportedOperationException();
    }
}
