/*
 * Process-wide holder for an application Context, null until something assigns it.
 */
package app.webstate;

import android.content.Context;

public final class ContextHolder {
  public static final ContextHolder INSTANCE = new ContextHolder();
  public Context appContext;

}
