// Compile-only stand-in for a firebase executor qualifier annotation (like @Blocking) under its R8 name: reached by no job.
package l4;

public @interface b_2 {
}
