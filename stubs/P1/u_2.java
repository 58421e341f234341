// Compile-only stand-in for Glide's ModelLoader under its R8 name: reached by no job.
package P1;

public interface u_2 {
}
