// Compile-only stand-in for kotlinx.serialization.json's JsonElement under its R8 name: reached by no job.
package r7;

public class j_2 {
}
