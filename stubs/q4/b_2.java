// Compile-only stand-in for Crashlytics' BreadcrumbSource under its R8 name: reached by no job.
package q4;

import s4.p_2;

public interface b_2 {
    void g(p_2 handler);
}
