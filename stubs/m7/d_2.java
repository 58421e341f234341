// Compile-only stand-in for kotlinx.serialization's PolymorphicSerializer under its R8 name: reached by no job.
package m7;

public class d_2 {
    public BaseClass a;

    public interface BaseClass {
        String b();
    }
}
