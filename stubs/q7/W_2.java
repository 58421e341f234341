// Compile-only stand-in for kotlinx.serialization's ObjectSerializer under its R8 name: reached by no job.
package q7;

public class W_2 {
}
