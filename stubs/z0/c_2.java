// Compile-only stand-in for an R8-renamed library interface: reached by no job.
package z0;

public interface c_2 {
}
