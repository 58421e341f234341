/*
 * Holds an initially empty, untyped list of entries as a final field.
 */
package app.webstate;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class TextValidator {
  public final ArrayList entries = new ArrayList();

  static {
    Pattern.compile("^[a-zA-Z0-9 ]+$");
  }
}
