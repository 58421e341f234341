// Compile-only stand-in for androidx.profileinstaller's DiagnosticsCallback under its R8 name: reached by no job.
package o;

public interface m_2 {
    void d();

    void e(int result, Object payload);
}
