// Compile-only stand-in for a Glide model cache under its R8 name: reached by no job.
package Q0;

public class q_2 {
    public q_2(int size) {
    }
}
