// Compile-only stand-in for kotlinx.serialization's SerialDescriptor under its R8 name: reached by no job.
package o7;

public interface g_2 {
    String h();
}
