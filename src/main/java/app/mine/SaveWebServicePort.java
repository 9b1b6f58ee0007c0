/*
 * A singleton MineAction with no fields. All instances compare equal, so returning one fixed hash
 * code keeps hashing consistent with equals.
 */
package app.mine;

public final class SaveWebServicePort implements MineAction {
  /**
   * This is the shared instance; instances carry no data that could tell them apart.
   */
  public static final SaveWebServicePort INSTANCE = new SaveWebServicePort();
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SaveWebServicePort)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return -912359722;
  }

  @Override
  public final String toString() {
    return "SaveWebServicePort";
  }
}
