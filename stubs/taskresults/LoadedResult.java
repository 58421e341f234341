// Compile-only stand-in for firebase-config's fetch result: reached by no job.
package taskresults;

public class LoadedResult {
}
