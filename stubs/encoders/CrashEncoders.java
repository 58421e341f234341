// Compile-only stand-in for Crashlytics' report encoder: reached by no job.
package encoders;

import java.io.OutputStream;

public final class CrashEncoders {
    public static Encoder encoder;

    public static class Encoder {
        public void encode(Object value, OutputStream stream) {
            throw new UnsupportedOperationException();
        }
    }
}
