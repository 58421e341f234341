// Compile-only stand-in for firebase-datatransport's TransportRegistrar component lambda (private in the real class), under its R8 name: reached by no job.
package r8.firebase;

import componentruntime.ComponentContainer;

public final class TransportRegistrar {
    public static Object a(ComponentContainer container) {
        throw new UnsupportedOperationException();
    }
}
