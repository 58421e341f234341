// Compile-only stand-in for firebase-config's stored config container: reached by no job.
package taskresults;

public class StoredResult {
}
