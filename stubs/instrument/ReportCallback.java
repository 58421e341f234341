// Compile-only stand-in for the Facebook SDK's instrument-report callback: reached by no job.
package instrument;

public class ReportCallback {
    public ReportCallback(Object reports, int kind) {
    }
}
