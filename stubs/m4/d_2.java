// Compile-only stand-in for firebase-components' ComponentFactory under its R8 name: reached by no job.
package m4;

import x4.b_2;

public interface d_2 {
    Object e(b_2 container);
}
