// Compile-only stand-in for androidx.datastore's Final state under its R8 name: reached by no job.
package b0;

public final class j_2 {
    public j_2(Throwable finalException) {
    }
}
