// Compile-only stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder under its R8 name: reached by no job.
package o7;

import java.util.List;

public class a_2 {
    public List a;

    public static void a(a_2 builder, String elementName, Object descriptor) {
        throw new UnsupportedOperationException();
    }
}
