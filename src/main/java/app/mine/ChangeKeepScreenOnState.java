/*
 * A singleton MineAction with no fields. Any two instances compare equal, so returning one fixed
 * hash code stays consistent with equals.
 */
package app.mine;

public final class ChangeKeepScreenOnState implements MineAction {
  /**
   * This is the shared instance to use; the class holds no state that could tell instances apart.
   */
  public static final ChangeKeepScreenOnState INSTANCE = new ChangeKeepScreenOnState();
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ChangeKeepScreenOnState)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return 1135132122;
  }

  @Override
  public final String toString() {
    return "ChangeKeepScreenOnState";
  }
}
