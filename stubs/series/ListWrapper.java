// Compile-only stand-in for an unidentified library list wrapper: reached by no job.
package series;

import java.util.List;

public class ListWrapper {
    public ListWrapper(List items) {
    }
}
