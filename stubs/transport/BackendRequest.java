// Compile-only stand-in for Google DataTransport's TransportContext as its AutoValue builder makes it (that constructor is not public): reached by no job.
package transport;

import com.google.android.datatransport.Priority;

public class BackendRequest {
    public BackendRequest(String backendName, byte[] extras, Priority priority) {
    }
}
