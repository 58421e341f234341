// Compile-only stand-in for an R8-renamed library event type: reached by no job.
package Z4;

public class d_2 {
}
