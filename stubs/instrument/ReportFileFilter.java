// Compile-only stand-in for the Facebook SDK's report-file filter: reached by no job.
package instrument;

import java.io.File;
import java.io.FileFilter;

public final class ReportFileFilter implements FileFilter {
    public ReportFileFilter(int kind) {
    }

    @Override
    public boolean accept(File file) {
        throw new UnsupportedOperationException();
    }
}
