// Compile-only stand-in for kotlinx.serialization's buildSerialDescriptor under an R8 name: reached by no job.
package T;

public final class F0_2 {
    public static Object c(String serialName, Object kind, Object[] typeParameters) {
        throw new UnsupportedOperationException();
    }
}
