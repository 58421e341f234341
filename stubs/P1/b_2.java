// Compile-only stand-in for Glide's ResourceLoader under its R8 name: reached by no job.
package P1;

import android.content.res.Resources;

public class b_2 implements u_2 {
    public b_2(Resources resources, u_2 uriLoader) {
    }
}
