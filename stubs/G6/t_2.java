// Compile-only stand-in for kotlin.collections' EmptyList under its R8 name: reached by no job.
package G6;

import java.util.List;

public final class t_2 {
    public static List a;
}
