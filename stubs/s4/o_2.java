// Compile-only stand-in for Crashlytics' CrashlyticsController and its background worker under their R8 names: reached by no job.
package s4;

public class o_2 {
    public Worker e;

    public static class Worker {
        public void l(Runnable task) {
            throw new UnsupportedOperationException();
        }
    }
}
