// Compile-only stand-in for an R8-renamed library event handler: reached by no job.
package p4;

import Z4.d_2;

public interface b_2 {
    void a(d_2 payload);
}
