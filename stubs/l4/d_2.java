// Compile-only stand-in for a firebase executor qualifier annotation (like @UiThread) under its R8 name: reached by no job.
package l4;

public @interface d_2 {
}
