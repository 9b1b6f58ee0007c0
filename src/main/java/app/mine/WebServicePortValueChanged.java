/*
 * A MineAction that carries a port number, which may be null. Equality compares the two ports
 * null-safely, and the hash follows that same field.
 */
package app.mine;

import kotlin.jvm.internal.Intrinsics;
public final class WebServicePortValueChanged implements MineAction {
  public final Integer port;

  public WebServicePortValueChanged(Integer port) {
    this.port = port;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof WebServicePortValueChanged)) {
      return false;
    }
    WebServicePortValueChanged webServicePortValueChanged = (WebServicePortValueChanged) other;
    if (!Intrinsics.areEqual(this.port, webServicePortValueChanged.port)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    Integer port = this.port;
    // A null port hashes to 0, so two actions with null ports are equal and have the same hash.
    // Otherwise Integer.hashCode returns the port value itself.
    return port == null ? 0 : port.hashCode();
  }

  @Override
  public final String toString() {
    return "WebServicePortValueChanged(port=" + this.port + ")";
  }
}
