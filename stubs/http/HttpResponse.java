// Compile-only stand-in for Crashlytics' HTTP response: reached by no job.
package http;

public class HttpResponse {
    public HttpResponse(int code, String body, int kind) {
    }
}
