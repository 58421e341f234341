// Compile-only stand-in for firebase-sessions' SessionEvent: reached by no job.
package sessions;

public class SessionEvent {
}
