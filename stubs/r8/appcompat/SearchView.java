// Compile-only stand-in for androidx.appcompat's SearchView with the member names R8 gave it (private in the real class): reached by no job.
package r8.appcompat;

import android.view.View;
import android.widget.TextView;

public class SearchView {
    public CharSequence V;
    public TextView p;
    public boolean U;
    public boolean N;
    public View u;
    public View w;

    public void v(boolean hasText) {
        throw new UnsupportedOperationException();
    }

    public void r() {
        throw new UnsupportedOperationException();
    }

    public void u() {
        throw new UnsupportedOperationException();
    }
}
