// Compile-only stand-in for Google DataTransport's Uploader: reached by no job.
package work;

public class EventUploader {
}
