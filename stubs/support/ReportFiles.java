// Compile-only stand-in for the Facebook SDK's InstrumentUtility: reached by no job.
package support;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportFiles {
    public static File getReportDir() {
        throw new UnsupportedOperationException();
    }

    public static JSONObject readFile(String filename) {
        throw new UnsupportedOperationException();
    }

    public static void sendReports(String key, JSONArray reports, Object callback) {
        throw new UnsupportedOperationException();
    }
}
