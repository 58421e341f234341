/*
 * Singleton holding two raw session lists: sessions for script pushes, viewSessions for date and
 * focus checks.
 */
package app.webstate;

import java.util.ArrayList;

public final class SessionRegistry {
  public static final SessionRegistry INSTANCE = new SessionRegistry();
  public final ArrayList sessions = new ArrayList();
  public final ArrayList viewSessions = new ArrayList();

}
