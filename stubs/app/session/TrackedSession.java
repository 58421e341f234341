// Compile-only stand-in for the OMID internal ad session: reached by no job.
package app.session;

import app.adapter.SessionAdapter;
import app.reference.ViewReference;

public class TrackedSession {
    public SessionAdapter adapter;
    public ViewReference viewRef;
}
