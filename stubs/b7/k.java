// Compile-only stand-in for kotlinx.coroutines' CancellableContinuationImpl under its R8 name: reached by no job.
package b7;

public class k<T> {
    public void l(Throwable cause) {
        throw new UnsupportedOperationException();
    }

    public void resumeWith(Object result) {
        throw new UnsupportedOperationException();
    }
}
