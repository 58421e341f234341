// Compile-only stand-in for Crashlytics' CrashlyticsReport: reached by no job.
package crashreport;

public class CrashReport {
}
