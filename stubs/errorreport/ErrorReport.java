// Compile-only stand-in for the Facebook SDK's error report: reached by no job.
package errorreport;

public class ErrorReport {
    public String filename;
    public Long timestamp;
    public String errorMessage;
}
