// Compile-only stand-in for firebase-sessions' session-event encoder: reached by no job.
package sessions;

public final class SessionEventEncoder {
    public static Encoder SESSION_EVENT_ENCODER;

    public static class Encoder {
        public String encode(Object value) {
            throw new UnsupportedOperationException();
        }
    }
}
