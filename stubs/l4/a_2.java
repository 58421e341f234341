// Compile-only stand-in for a firebase executor qualifier annotation (like @Background) under its R8 name: reached by no job.
package l4;

public @interface a_2 {
}
