// Compile-only stand-in for the Facebook SDK's report comparator: reached by no job.
package app.callbacks;

import java.util.Comparator;

public final class ListSorter implements Comparator<Object> {
    public ListSorter(int kind) {
    }

    @Override
    public int compare(Object first, Object second) {
        throw new UnsupportedOperationException();
    }
}
