// Compile-only stand-in for androidx.appcompat's MenuPresenter.Callback under its R8 name: reached by no job.
package n;

public interface x_2 {
    void a(l_2 menu, boolean allMenusAreClosing);

    boolean k(l_2 menu);
}
