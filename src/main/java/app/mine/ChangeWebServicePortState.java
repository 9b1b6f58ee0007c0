/*
 * An immutable MineAction that carries a single boolean flag. equals, hashCode and toString all
 * depend on that flag alone, so actions with equal flags behave as the same value.
 */
package app.mine;

public final class ChangeWebServicePortState implements MineAction {
  public final boolean state;

  public ChangeWebServicePortState(boolean state) {
    this.state = state;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ChangeWebServicePortState)) {
      return false;
    }
    ChangeWebServicePortState changeWebServicePortState = (ChangeWebServicePortState) other;
    return this.state == changeWebServicePortState.state;
  }

  @Override
  public final int hashCode() {
    boolean z = this.state;
    // The true and false values follow Boolean.hashCode (1231 and 1237), so equal flags always
    // give equal hashes.
    return z ? 1231 : 1237;
  }

  @Override
  public final String toString() {
    return new StringBuilder("ChangeWebServicePortState(state=").append(this.state).append(")").toString();
  }
}
