// Compile-only stand-in for Glide's UriLoader under its R8 name: reached by no job.
package P1;

public class G_2 implements u_2 {
    public G_2(F_2 factory) {
    }
}
