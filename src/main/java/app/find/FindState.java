/*
 * Immutable UI state of the find screen that holds the video source list and a ScreenState, both
 * required to be non-null; writers replace it as a whole through compare-and-set on a
 * MutableStateFlow rather than mutating it.
 */
package app.find;

import com.android.ienjoy.app.data.entities.VideoSource;

import java.util.List;

import app.components.ScreenState;

import kotlin.jvm.internal.Intrinsics;
public final class FindState {
    public final List videoSourceList;
    public final ScreenState screenState;

    public FindState(List videoSourceList, ScreenState screenState) {
        Intrinsics.checkNotNullParameter(videoSourceList, "videoSourceList");
        Intrinsics.checkNotNullParameter(screenState, "screenState");
        this.videoSourceList = videoSourceList;
        this.screenState = screenState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FindState)) {
            return false;
        }
        FindState other = (FindState) o;
        List list = other.videoSourceList;
        // Equality is by value of both fields, so a new instance with the same list and state
        // compares equal.
        if (!Intrinsics.areEqual(videoSourceList, list)) {
            return false;
        }
        if (!Intrinsics.areEqual(screenState, other.screenState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a list hash of 5 and a state hash of 7 give 5*31+7 = 162.
        int result = videoSourceList.hashCode() * 31;
        return screenState.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "FindState(videoSourceList=" + videoSourceList + ", screenState=" + screenState + ")";
    }
}
