// Compile-only stand-in for kotlin.collections helpers under their R8 name: reached by no job.
package G6;

import java.util.Collection;
import java.util.List;

public final class k {
    public static boolean F(Collection collection, Object element) {
        throw new UnsupportedOperationException();
    }

    public static Object M(List list) {
        throw new UnsupportedOperationException();
    }
}
