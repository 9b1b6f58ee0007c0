/*
 * A singleton UpdateEvent with no fields. All instances compare equal, so the fixed hash code
 * always agrees with equals.
 */
package app.ui.main;

public final class AgreePrivacyPolicy implements UpdateEvent {
  /**
   * This is the shared instance; the class has no state that could distinguish instances.
   */
  public static final AgreePrivacyPolicy INSTANCE = new AgreePrivacyPolicy();
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AgreePrivacyPolicy)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return -831927579;
  }

  @Override
  public final String toString() {
    return "AgreePrivacyPolicy";
  }
}
