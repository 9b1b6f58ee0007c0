/*
 * A singleton UpdateEvent with no fields. Every instance equals every other, so returning one
 * constant hash keeps equals and hashCode consistent.
 */
package app.ui.main;

public final class CloseNewVersionTips implements UpdateEvent {
  /**
   * This is the shared instance, and it carries no data.
   */
  public static final CloseNewVersionTips INSTANCE = new CloseNewVersionTips();
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CloseNewVersionTips)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return 2608657;
  }

  @Override
  public final String toString() {
    return "CloseNewVersionTips";
  }
}
