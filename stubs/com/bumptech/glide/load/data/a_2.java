// Compile-only stand-in for Glide's merged local-URI fetchers under their R8 name: reached by no job.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class a_2 implements e_2 {
    public a_2(ContentResolver resolver, Uri uri, int kind) {
    }
}
