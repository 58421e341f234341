// Compile-only stand-in for firebase-components' ComponentContainer under its R8 name: reached by no job.
package x4;

import m4.n_2;

public interface b_2 {
    Object b(n_2 qualified);
}
