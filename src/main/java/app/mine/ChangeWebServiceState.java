/*
 * An immutable MineAction that wraps one boolean. Its value equality and hash depend only on that
 * boolean, and its text form shows the boolean.
 */
package app.mine;

public final class ChangeWebServiceState implements MineAction {
  public final boolean state;

  public ChangeWebServiceState(boolean state) {
    this.state = state;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ChangeWebServiceState)) {
      return false;
    }
    ChangeWebServiceState changeWebServiceState = (ChangeWebServiceState) other;
    return this.state == changeWebServiceState.state;
  }

  @Override
  public final int hashCode() {
    boolean z = this.state;
    // Same mapping as Boolean.hashCode: 1231 for true, 1237 for false.
    return z ? 1231 : 1237;
  }

  @Override
  public final String toString() {
    return new StringBuilder("ChangeWebServiceState(state=").append(this.state).append(")").toString();
  }
}
