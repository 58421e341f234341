// Compile-only stand-in for kotlinx.serialization's TripleSerializer under its R8 name: reached by no job.
package q7;

public class q0_2 {
    public Serializer a;
    public Serializer b;
    public Serializer c;

    public static class Serializer {
        public Object descriptor;
    }
}
