// Compile-only stand-in for a firebase executor qualifier annotation (like @Lightweight) under its R8 name: reached by no job.
package l4;

public @interface c_2 {
}
