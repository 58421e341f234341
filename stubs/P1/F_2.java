// Compile-only stand-in for Glide's UriLoader.LocalUriFetcherFactory under its R8 name: reached by no job.
package P1;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public interface F_2 {
    e_2 f(Uri uri);
}
