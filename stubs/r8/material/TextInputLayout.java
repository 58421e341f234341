// Compile-only stand-in for material's TextInputLayout with the member names R8 gave it (private in the real class): reached by no job.
package r8.material;

import android.text.Editable;

public class TextInputLayout {
    public boolean x0;
    public boolean k_2;
    public boolean s;

    public void t(boolean animate, boolean force) {
        throw new UnsupportedOperationException();
    }

    public void n(Editable text) {
        throw new UnsupportedOperationException();
    }

    public void u(Editable text) {
        throw new UnsupportedOperationException();
    }
}
