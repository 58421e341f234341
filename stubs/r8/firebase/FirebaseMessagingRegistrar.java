// Compile-only stand-in for firebase-messaging's registrar component lambda (not public in the real class), under its R8 name: reached by no job.
package r8.firebase;

import componentruntime.ComponentContainer;

public final class FirebaseMessagingRegistrar {
    public static Object a(ComponentContainer container) {
        throw new UnsupportedOperationException();
    }
}
