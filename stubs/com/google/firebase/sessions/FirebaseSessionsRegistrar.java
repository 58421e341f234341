// Compile-only stand-in for firebase-sessions' registrar component lambdas under their R8 names (firebase-sessions is not a dependency): reached by no job.
package com.google.firebase.sessions;

import componentruntime.ComponentContainer;

public final class FirebaseSessionsRegistrar {
    public static Object a(ComponentContainer container) {
        throw new UnsupportedOperationException();
    }

    public static Object b(ComponentContainer container) {
        throw new UnsupportedOperationException();
    }

    public static Object c(ComponentContainer container) {
        throw new UnsupportedOperationException();
    }

    public static Object d(ComponentContainer container) {
        throw new UnsupportedOperationException();
    }

    public static Object e(ComponentContainer container) {
        throw new UnsupportedOperationException();
    }

    public static Object f(ComponentContainer container) {
        throw new UnsupportedOperationException();
    }
}
