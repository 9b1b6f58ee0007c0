/*
 * An immutable MineAction that carries one boolean. Equality and hashing depend only on that
 * boolean, so two instances with the same value are interchangeable as keys or in comparisons.
 */
package app.mine;

public final class ChangeClearCacheDialog implements MineAction {
  public final boolean state;

  public ChangeClearCacheDialog(boolean state) {
    this.state = state;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ChangeClearCacheDialog)) {
      return false;
    }
    ChangeClearCacheDialog changeClearCacheDialog = (ChangeClearCacheDialog) other;
    return this.state == changeClearCacheDialog.state;
  }

  @Override
  public final int hashCode() {
    boolean z = this.state;
    // Uses the Boolean.hashCode values, 1231 for true and 1237 for false, which keeps the hash
    // consistent with equals.
    return z ? 1231 : 1237;
  }

  @Override
  public final String toString() {
    return new StringBuilder("ChangeClearCacheDialog(state=").append(this.state).append(")").toString();
  }
}
