/*
 * Immutable snapshot of the home screen: video lists, screen state, current video, dialog and
 * loading flags, edit selection and filter settings. A change means building a new object, for
 * instance through copy$default, which takes each field either from its argument or from an
 * existing state according to a bit mask. equals, hashCode and toString cover all 16 fields in
 * constructor order, so two snapshots with equal fields are interchangeable.
 */
package app.home.jobs;

import com.android.ienjoy.app.data.entities.Video;
import com.android.ienjoy.app.data.model.SearchVideo;

import java.util.List;

import app.components.ScreenState;

import kotlin.jvm.internal.Intrinsics;
public final class HomeState {
    /**
     * All 16 fields are final; reference fields are never null because the constructor checks
     * them, and lists are stored as passed in, not copied.
     */
    public final boolean changeSourceDialog;
    public final Video currentVideo;
    public final String filterKey;
    public final boolean filterState;
    public final boolean isAutoRefreshed;
    public final boolean isRefreshing;
    public final boolean editMode;
    public final boolean openDialog;
    public final List<String> onCheckList;
    public final boolean searchDialog;
    public final boolean searchLoadingState;
    public final List<SearchVideo> searchVideos;
    public final List<Video> selectedList;
    public final ScreenState screenState;
    public final List<Video> videoList;
    public final boolean showUserGuide;

    /**
     * Parameter order here is also the order of the copy$default mask bits and of the equals,
     * hashCode and toString terms, so adding or moving a field means updating all of them
     * together.
     */
    public HomeState(List<Video> videoList, ScreenState screenState, Video currentVideo, boolean openDialog,
            List<SearchVideo> searchVideos, boolean changeSourceDialog, boolean searchDialog, boolean searchLoadingState,
            boolean isRefreshing, List<String> onCheckList, boolean editMode, List<Video> selectedList, boolean isAutoRefreshed,
            boolean filterState, String filterKey, boolean showUserGuide) {
        // The seven reference parameters are checked and throw on null; the nine booleans need no
        // check. currentVideo is among them, so a state can never hold an absent current video.
        Intrinsics.checkNotNullParameter(videoList, "videoList");
        Intrinsics.checkNotNullParameter(screenState, "screenState");
        Intrinsics.checkNotNullParameter(currentVideo, "currentVideo");
        Intrinsics.checkNotNullParameter(searchVideos, "searchVideos");
        Intrinsics.checkNotNullParameter(onCheckList, "onCheckList");
        Intrinsics.checkNotNullParameter(selectedList, "selectedList");
        Intrinsics.checkNotNullParameter(filterKey, "filterKey");
        this.videoList = videoList;
        this.screenState = screenState;
        this.currentVideo = currentVideo;
        this.openDialog = openDialog;
        this.searchVideos = searchVideos;
        this.changeSourceDialog = changeSourceDialog;
        this.searchDialog = searchDialog;
        this.searchLoadingState = searchLoadingState;
        this.isRefreshing = isRefreshing;
        this.onCheckList = onCheckList;
        this.editMode = editMode;
        this.selectedList = selectedList;
        this.isAutoRefreshed = isAutoRefreshed;
        this.filterState = filterState;
        this.filterKey = filterKey;
        this.showUserGuide = showUserGuide;
    }

    /**
     * Builds a new state where a set bit in i means take that field from $this instead of the
     * argument; bits run 1, 2, 4 up to 32768 in constructor order. Example: to change only
     * filterKey, pass i = 65535 - 16384 = 49151, so every other field comes from $this and
     * filterKey, whose bit 16384 is clear, comes from the argument. Arguments for fields whose bit
     * is set are overwritten before use, so any value, even null, may be passed there.
     */
    public static HomeState copy$default(HomeState $this, List<Video> videoList, ScreenState screenState,
            Video currentVideo, boolean openDialog, List<SearchVideo> searchVideos, boolean changeSourceDialog,
            boolean searchDialog, boolean searchLoadingState, boolean isRefreshing, List<String> onCheckList,
            boolean editMode, List<Video> selectedList, boolean isAutoRefreshed, boolean filterState, String filterKey,
            boolean showUserGuide, int i) {
        if ((i & 1) != 0) {
            videoList = $this.videoList;
        }
        if ((i & 2) != 0) {
            screenState = $this.screenState;
        }
        if ((i & 4) != 0) {
            currentVideo = $this.currentVideo;
        }
        if ((i & 8) != 0) {
            openDialog = $this.openDialog;
        }
        if ((i & 16) != 0) {
            searchVideos = $this.searchVideos;
        }
        if ((i & 32) != 0) {
            changeSourceDialog = $this.changeSourceDialog;
        }
        if ((i & 64) != 0) {
            searchDialog = $this.searchDialog;
        }
        if ((i & 128) != 0) {
            searchLoadingState = $this.searchLoadingState;
        }
        if ((i & 256) != 0) {
            isRefreshing = $this.isRefreshing;
        }
        if ((i & 512) != 0) {
            onCheckList = $this.onCheckList;
        }
        if ((i & 1024) != 0) {
            editMode = $this.editMode;
        }
        if ((i & 2048) != 0) {
            selectedList = $this.selectedList;
        }
        if ((i & 4096) != 0) {
            isAutoRefreshed = $this.isAutoRefreshed;
        }
        if ((i & 8192) != 0) {
            filterState = $this.filterState;
        }
        if ((i & 16384) != 0) {
            filterKey = $this.filterKey;
        }
        if ((i & 32768) != 0) {
            showUserGuide = $this.showUserGuide;
        }
        // Fields taken from $this are passed by reference, so the new state shares the old lists;
        // the constructor's null checks run again on the merged values.
        return new HomeState(videoList, screenState, currentVideo, openDialog, searchVideos, changeSourceDialog,
                searchDialog, searchLoadingState, isRefreshing, onCheckList, editMode, selectedList,
                isAutoRefreshed, filterState, filterKey, showUserGuide);
    }

    /**
     * Compares the 16 fields in constructor order and returns at the first difference; lists,
     * videos and strings go through areEqual and their own equals, booleans through ==.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeState)) {
            return false;
        }
        HomeState homeState = (HomeState) o;
        if (!Intrinsics.areEqual(this.videoList, homeState.videoList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenState, homeState.screenState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentVideo, homeState.currentVideo)) {
            return false;
        }
        if (this.openDialog != homeState.openDialog) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchVideos, homeState.searchVideos)) {
            return false;
        }
        if (this.changeSourceDialog != homeState.changeSourceDialog) {
            return false;
        }
        if (this.searchDialog != homeState.searchDialog) {
            return false;
        }
        if (this.searchLoadingState != homeState.searchLoadingState) {
            return false;
        }
        if (this.isRefreshing != homeState.isRefreshing) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCheckList, homeState.onCheckList)) {
            return false;
        }
        if (this.editMode != homeState.editMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedList, homeState.selectedList)) {
            return false;
        }
        if (this.isAutoRefreshed != homeState.isAutoRefreshed) {
            return false;
        }
        if (this.filterState != homeState.filterState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filterKey, homeState.filterKey)) {
            return false;
        }
        return this.showUserGuide == homeState.showUserGuide;
    }

    /**
     * Horner-style combination over the same 16 fields as equals: each step multiplies the running
     * value by 31 and adds the next field's hash, with booleans counted as 1231 or 1237. For two
     * fields a and b the pattern is a.hashCode() * 31 + b.hashCode(); int overflow wraps, which
     * only has to stay consistent with equals.
     */
    @Override
    public final int hashCode() {
        int result = this.videoList.hashCode() * 31;
        result = (this.screenState.hashCode() + result) * 31;
        result = ((this.currentVideo.hashCode() + result) * 31 + (this.openDialog ? 1231 : 1237)) * 31;
        result = (((((result + this.searchVideos.hashCode()) * 31
                + (this.changeSourceDialog ? 1231 : 1237)) * 31 + (this.searchDialog ? 1231 : 1237)) * 31
                + (this.searchLoadingState ? 1231 : 1237)) * 31 + (this.isRefreshing ? 1231 : 1237)) * 31;
        result = ((result + this.onCheckList.hashCode()) * 31
                + (this.editMode ? 1231 : 1237)) * 31;
        result = (((result + this.selectedList.hashCode()) * 31
                + (this.isAutoRefreshed ? 1231 : 1237)) * 31 + (this.filterState ? 1231 : 1237)) * 31;
        return (result + this.filterKey.hashCode()) * 31 + (this.showUserGuide ? 1231 : 1237);
    }

    /**
     * Lists every field as name=value in constructor order; lists print through their own
     * toString, so large lists make long strings.
     */
    @Override
    public final String toString() {
        return "HomeState(videoList=" + this.videoList + ", screenState=" + this.screenState + ", currentVideo=" +
                this.currentVideo + ", openDialog=" + this.openDialog + ", searchVideos=" + this.searchVideos +
                ", changeSourceDialog=" + this.changeSourceDialog + ", searchDialog=" + this.searchDialog +
                ", searchLoadingState=" + this.searchLoadingState + ", isRefreshing=" + this.isRefreshing +
                ", onCheckList=" + this.onCheckList + ", editMode=" + this.editMode + ", selectedList=" +
                this.selectedList + ", isAutoRefreshed=" + this.isAutoRefreshed + ", filterState=" +
                this.filterState + ", filterKey=" + this.filterKey + ", showUserGuide=" + this.showUserGuide + ")";
    }
}
