// Compile-only stand-in for the OMID view-state JSON builder under its R8 name: reached by no job.
package I5;

import org.json.JSONObject;

public final class b_2 {
    public static JSONObject a(int x, int y, int width, int height) {
        throw new UnsupportedOperationException();
    }
}
