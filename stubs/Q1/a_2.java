// Compile-only stand-in for a Glide URL model loader under its R8 name: reached by no job.
package Q1;

import P1.u_2;

import com.bumptech.glide.load.model.ModelCache;

public class a_2 implements u_2 {
    public a_2(ModelCache modelCache) {
    }
}
