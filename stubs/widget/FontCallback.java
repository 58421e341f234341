// Compile-only stand-in for androidx.core's ResourcesCompat.FontCallback: reached by no job.
package widget;

public class FontCallback {
}
