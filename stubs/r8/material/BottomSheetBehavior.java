// Compile-only stand-in for material's BottomSheetBehavior with the callback list R8 left reachable (private in the real class): reached by no job.
package r8.material;

import java.util.ArrayList;

public class BottomSheetBehavior {
    public ArrayList X;
}
