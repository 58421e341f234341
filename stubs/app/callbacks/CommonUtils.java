// Compile-only stand-in for the Facebook SDK's InstrumentUtility.isSDKRelatedFrame under a merged name: reached by no job.
package app.callbacks;

public final class CommonUtils {
    public static boolean isReportableFrame(StackTraceElement element) {
        throw new UnsupportedOperationException();
    }
}
