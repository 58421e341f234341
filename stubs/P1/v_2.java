// Compile-only stand-in for Glide's ModelLoaderFactory under its R8 name: reached by no job.
package P1;

public interface v_2 {
    u_2 o(B_2 multiFactory);
}
