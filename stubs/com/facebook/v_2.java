// Compile-only stand-in for the Facebook SDK's GraphRequestBatch under its R8 name: reached by no job.
package com.facebook;

import java.util.Collection;

public class v_2 {
    public v_2(Collection requests) {
    }
}
