// Compile-only stand-in for Crashlytics' Logger: reached by no job.
package crashlog;

public class CrashLogger {
    public static CrashLogger shared;

    public void debug(String text) {
        throw new UnsupportedOperationException();
    }

    public void warn(String text, Throwable throwable) {
        throw new UnsupportedOperationException();
    }
}
