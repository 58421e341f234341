// Compile-only stand-in for Google DataTransport's TransportContext: reached by no job.
package transport;

import priority.PriorityLevel;

public class BackendRequest {
    public BackendRequest(String backendName, byte[] extras, PriorityLevel priority) {
    }
}
