/*
 * A singleton MineAction with no fields. All instances compare equal, so the single fixed hash
 * code agrees with equals.
 */
package app.mine;

public final class NotTipAgainClick implements MineAction {
  /**
   * This is the shared instance; the class has no fields that could distinguish one instance from
   * another.
   */
  public static final NotTipAgainClick INSTANCE = new NotTipAgainClick();
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NotTipAgainClick)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return 41714119;
  }

  @Override
  public final String toString() {
    return "NotTipAgainClick";
  }
}
