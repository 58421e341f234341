// Compile-only stand-in for the Facebook SDK's crash-report sender: reached by no job.
package reporting;

public final class ReportSender {
    public static void sendPending() {
        throw new UnsupportedOperationException();
    }
}
