// Compile-only stand-in for an R8-merged library class (a pooled object, and the Facebook GraphRequest factory): reached by no job.
package com.bumptech.glide.load.data;

import org.json.JSONObject;

public class k {
    public k(int size) {
    }

    public static Object I(Object accessToken, String graphPath, JSONObject graphObject, Object callback) {
        throw new UnsupportedOperationException();
    }
}
