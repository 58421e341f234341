// Compile-only stand-in for the kotlinx.coroutines executor-dispatcher helpers under their R8 name: reached by no job.
package b7;

import java.util.concurrent.Executor;

public final class D_2 {
    public static Object l(Executor executor) {
        throw new UnsupportedOperationException();
    }
}
