/*
 * Holds the immutable UI state of the about screen: loading and update-check flags, whether the
 * new-version dialog is open, and the AppUpdateInfo that the dialog shows. AboutPageKt reads
 * openNewVersionTips and versionInfo from it. A change is made by building a new instance through
 * copy, and equals and hashCode compare all four fields by value.
 */
package app.about;

import com.android.ienjoy.app.data.model.AppUpdateInfo;

import kotlin.jvm.internal.Intrinsics;
public final class AboutState {
    public final boolean loadingState;
    public final boolean openNewVersionTips;
    public final boolean checkUpdateState;
    public final AppUpdateInfo versionInfo;

    public AboutState(boolean loadingState, boolean openNewVersionTips, boolean checkUpdateState,
            AppUpdateInfo versionInfo) {
        // versionInfo is the only reference field and must not be null; the check throws before
        // any field is assigned.
        Intrinsics.checkNotNullParameter(versionInfo, "versionInfo");
        this.loadingState = loadingState;
        this.openNewVersionTips = openNewVersionTips;
        this.checkUpdateState = checkUpdateState;
        this.versionInfo = versionInfo;
    }

    // Each set bit of mask takes the value from aboutState instead of the argument
    public static AboutState copy(AboutState aboutState, boolean loadingState, boolean openNewVersionTips,
            boolean checkUpdateState, AppUpdateInfo versionInfo, int mask) {
        if ((mask & 1) != 0) {
            loadingState = aboutState.loadingState;
        }
        if ((mask & 2) != 0) {
            openNewVersionTips = aboutState.openNewVersionTips;
        }
        if ((mask & 4) != 0) {
            checkUpdateState = aboutState.checkUpdateState;
        }
        if ((mask & 8) != 0) {
            versionInfo = aboutState.versionInfo;
        }
        // With mask 0 no field of aboutState is read above, so this call is what makes a null
        // aboutState throw NullPointerException.
        aboutState.getClass();
        // Checked again because an unmasked versionInfo comes straight from the caller.
        Intrinsics.checkNotNullParameter(versionInfo, "versionInfo");
        return new AboutState(loadingState, openNewVersionTips, checkUpdateState, versionInfo);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AboutState)) {
            return false;
        }
        AboutState other = (AboutState) o;
        if (loadingState != other.loadingState) {
            return false;
        }
        if (openNewVersionTips != other.openNewVersionTips) {
            return false;
        }
        if (checkUpdateState != other.checkUpdateState) {
            return false;
        }
        if (!Intrinsics.areEqual(versionInfo, other.versionInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The booleans hash to 1231 for true and 1237 for false, as Boolean.hashCode does. With
        // all three flags false the prefix is ((1237*31+1237)*31+1237)*31, and the hash of
        // versionInfo is then added; the constructor rules out a null versionInfo.
        int result = (((loadingState ? 1231 : 1237) * 31 + (openNewVersionTips ? 1231 : 1237)) * 31
                + (checkUpdateState ? 1231 : 1237)) * 31;
        return versionInfo.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "AboutState(loadingState=" + loadingState + ", openNewVersionTips=" + openNewVersionTips
                + ", checkUpdateState=" + checkUpdateState + ", versionInfo=" + versionInfo + ")";
    }
}
