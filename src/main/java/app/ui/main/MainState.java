/*
 * An immutable state made of three values: the update info, whether the new-version tips are open,
 * and whether the privacy policy has been agreed to. copy builds a changed state from an old one,
 * while equals, hashCode and toString cover all three fields.
 */
package app.ui.main;

import com.android.ienjoy.app.data.model.AppUpdateInfo;

import kotlin.jvm.internal.Intrinsics;
public final class MainState {
  public final AppUpdateInfo versionInfo;
  public final boolean openNewVersionTips;
  public final boolean privacyPolicyAgreed;

  public MainState(AppUpdateInfo versionInfo, boolean openNewVersionTips, boolean privacyPolicyAgreed) {
    // versionInfo must not be null; a null value throws here.
    Intrinsics.checkNotNullParameter(versionInfo, "versionInfo");
    this.versionInfo = versionInfo;
    this.openNewVersionTips = openNewVersionTips;
    this.privacyPolicyAgreed = privacyPolicyAgreed;
  }

  /**
   * Each set bit in the mask keeps the old value: bit 1 keeps versionInfo, bit 2 keeps
   * openNewVersionTips, bit 4 keeps privacyPolicyAgreed. For example, mask 3 with
   * privacyPolicyAgreed true keeps the update info and the tips flag and sets only the agreement.
   */
  public static MainState copy(MainState mainState, AppUpdateInfo versionInfo, boolean openNewVersionTips, boolean privacyPolicyAgreed, int i) {
    if ((i & 1) != 0) {
      versionInfo = mainState.versionInfo;
    }
    if ((i & 2) != 0) {
      openNewVersionTips = mainState.openNewVersionTips;
    }
    if ((i & 4) != 0) {
      privacyPolicyAgreed = mainState.privacyPolicyAgreed;
    }
    // If bit 1 is clear, the versionInfo passed in must be non-null, or this check throws before
    // any state is built.
    Intrinsics.checkNotNullParameter(versionInfo, "versionInfo");
    return new MainState(versionInfo, openNewVersionTips, privacyPolicyAgreed);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof MainState)) {
      return false;
    }
    MainState mainState = (MainState) other;
    if (!Intrinsics.areEqual(this.versionInfo, mainState.versionInfo)) {
      return false;
    }
    if (this.openNewVersionTips != mainState.openNewVersionTips) {
      return false;
    }
    if (this.privacyPolicyAgreed != mainState.privacyPolicyAgreed) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Uses the common 31-multiplier combination over the three fields, in the order that equals
    // compares them, with booleans mapped to 1231 and 1237.
    int hashcode = this.versionInfo.hashCode() * 31;
    int versionInfoHashCode = (hashcode + (this.openNewVersionTips ? 1231 : 1237)) * 31;
    return versionInfoHashCode + (this.privacyPolicyAgreed ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    return "MainState(versionInfo=" + this.versionInfo + ", openNewVersionTips=" + this.openNewVersionTips + ", privacyPolicyAgreed=" + this.privacyPolicyAgreed + ")";
  }
}
