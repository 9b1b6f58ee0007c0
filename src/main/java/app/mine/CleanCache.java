/*
 * A MineAction that carries a Context and a no-argument callback. The constructor always sets the
 * callback to ClearCacheSuccessAction.INSTANCE, so instances built here can differ only by their
 * context.
 */
package app.mine;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
public final class CleanCache implements MineAction {
  public final Context context;
  public final Function0 onSuccess;

  public CleanCache(Context context) {
    ClearCacheSuccessAction onSuccess = ClearCacheSuccessAction.INSTANCE;
    // A null context throws here, before either field is assigned.
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.onSuccess = onSuccess;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CleanCache)) {
      return false;
    }
    CleanCache cleanCache = (CleanCache) other;
    if (!Intrinsics.areEqual(this.context, cleanCache.context)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.onSuccess, cleanCache.onSuccess)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines the hashes as context hash × 31 + callback hash, using the same two fields that
    // equals compares.
    int hashcode = this.context.hashCode() * 31;
    int onSuccessHashCode = this.onSuccess.hashCode() + hashcode;
    return onSuccessHashCode;
  }

  @Override
  public final String toString() {
    return "CleanCache(context=" + this.context + ", onSuccess=" + this.onSuccess + ")";
  }
}
