// Compile-only stand-in for androidx.datastore's SingleProcessDataStore under its R8 name (datastore is not a dependency): reached by no job.
package b0;

import java.io.File;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;

public class H_2 {
    public static Object k_2;
    public static Set j;
    public MutableStateFlow<Object> g;

    public File c() {
        throw new UnsupportedOperationException();
    }
}
