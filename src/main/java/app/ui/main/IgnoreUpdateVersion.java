/*
 * An UpdateEvent that carries a non-null version string. Equality, hashing and the text form all
 * depend on that string alone.
 */
package app.ui.main;

import kotlin.jvm.internal.Intrinsics;
public final class IgnoreUpdateVersion implements UpdateEvent {
  public final String version;

  public IgnoreUpdateVersion(String version) {
    // A null version throws here, which is why hashCode can call version.hashCode() without a null
    // check.
    Intrinsics.checkNotNullParameter(version, "version");
    this.version = version;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof IgnoreUpdateVersion)) {
      return false;
    }
    IgnoreUpdateVersion ignoreUpdateVersion = (IgnoreUpdateVersion) other;
    // Two events are equal exactly when their version strings are equal.
    return Intrinsics.areEqual(this.version, ignoreUpdateVersion.version);
  }

  @Override
  public final int hashCode() {
    return this.version.hashCode();
  }

  @Override
  public final String toString() {
    return "IgnoreUpdateVersion(version=" + this.version + ")";
  }
}
