// Compile-only stand-in for the Facebook app-events logger under its R8 name: reached by no job.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public class j_2 {
    public j_2(Context context, String accessToken) {
    }

    public void g(Bundle parameters, String eventName) {
        throw new UnsupportedOperationException();
    }
}
