// Compile-only stand-in for androidx.work's JobListenableFuture and its SettableFuture under R8 names (work is not a dependency): reached by no job.
package androidx.work;

public class m_2 {
    public SettableFuture a;

    public static class SettableFuture {
        public boolean isDone() {
            throw new UnsupportedOperationException();
        }

        public boolean cancel(boolean mayInterruptIfRunning) {
            throw new UnsupportedOperationException();
        }

        public boolean i(Throwable throwable) {
            throw new UnsupportedOperationException();
        }
    }
}
