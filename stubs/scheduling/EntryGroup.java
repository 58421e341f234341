// Compile-only stand-in for OkHttp's TaskQueue: reached by no job.
package scheduling;

public class EntryGroup {
}
