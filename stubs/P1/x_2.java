// Compile-only stand-in for a Glide header builder under its R8 name: reached by no job.
package P1;

import java.util.Map;

public class x_2 {
    public Map a;
}
