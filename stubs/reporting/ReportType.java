// Compile-only stand-in for the Facebook SDK's InstrumentData.Type: reached by no job.
package reporting;

public enum ReportType {
    CrashReport,
    CrashShield
}
