/*
 * Immutable snapshot of the search screen's UI state, held in a MutableStateFlow and replaced as a
 * whole rather than edited. Updaters such as LoadEnabledSources and ToggleSourceSelection read the
 * current value and build a successor with copy. A bit mask decides which fields come from the
 * arguments, and the result is published with compareAndSet. equals and hashCode compare every
 * field by value, so the flow treats a successor that equals the current value as no change.
 */
package app.search;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchState {
    public final boolean searchLoading;
    public final boolean searchComplete;
    public final List searchHistories;
    public final String searchContent;
    public final List searchVideos;
    public final boolean openDialog;
    public final String paramName;
    public final boolean clearHistoryState;
    public final boolean searchRangeState;
    /**
     * Filled by LoadEnabledSources with the database's enabled sources.
     */
    public final List videoSourceList;
    public final String filterKey;
    /**
     * Rewritten by ToggleSourceSelection, which removes duplicates through a set before storing
     * the list.
     */
    public final List filterSelectedSourceList;

    /**
     * Arguments are stored as given, without copying, so a caller that keeps a mutable list can
     * still change what the state holds.
     */
    public SearchState(boolean searchLoading, boolean searchComplete, List searchHistories, String searchContent, List searchVideos, boolean openDialog, String paramName, boolean clearHistoryState, boolean searchRangeState, List videoSourceList, String filterKey, List filterSelectedSourceList) {
        // Each check throws before any field is assigned, so no instance ever holds a null list or
        // string. hashCode and toString rely on this when they call methods on the fields
        // directly.
        Intrinsics.checkNotNullParameter(searchHistories, "searchHistories");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchVideos, "searchVideos");
        Intrinsics.checkNotNullParameter(paramName, "paramName");
        Intrinsics.checkNotNullParameter(videoSourceList, "videoSourceList");
        Intrinsics.checkNotNullParameter(filterKey, "filterKey");
        Intrinsics.checkNotNullParameter(filterSelectedSourceList, "filterSelectedSourceList");
        this.searchLoading = searchLoading;
        this.searchComplete = searchComplete;
        this.searchHistories = searchHistories;
        this.searchContent = searchContent;
        this.searchVideos = searchVideos;
        this.openDialog = openDialog;
        this.paramName = paramName;
        this.clearHistoryState = clearHistoryState;
        this.searchRangeState = searchRangeState;
        this.videoSourceList = videoSourceList;
        this.filterKey = filterKey;
        this.filterSelectedSourceList = filterSelectedSourceList;
    }

    /**
     * Copies {@code searchState}; each set bit of {@code mask} keeps the old value of the matching field
     * (bit 0 = searchLoading ... bit 11 = filterSelectedSourceList).
     */
    public static SearchState copy(SearchState searchState, boolean searchLoading, boolean searchComplete, List searchHistories, String searchContent, List searchVideos, boolean openDialog, String paramName, boolean clearHistoryState, boolean searchRangeState, List videoSourceList, String filterKey, List filterSelectedSourceList, int mask) {
        // Example: mask 2047 covers bits 0 through 10, so every field except
        // filterSelectedSourceList comes from searchState and only the last argument is used.
        // Arguments whose bit is set are ignored, so callers may pass null or false for them.
        boolean loading;
        boolean complete;
        List histories;
        String content;
        List videos;
        boolean dialog;
        String name;
        boolean clearHistory;
        if ((mask & 1) != 0) {
            loading = searchState.searchLoading;
        } else {
            loading = searchLoading;
        }
        if ((mask & 2) != 0) {
            complete = searchState.searchComplete;
        } else {
            complete = searchComplete;
        }
        if ((mask & 4) != 0) {
            histories = searchState.searchHistories;
        } else {
            histories = searchHistories;
        }
        if ((mask & 8) != 0) {
            content = searchState.searchContent;
        } else {
            content = searchContent;
        }
        if ((mask & 16) != 0) {
            videos = searchState.searchVideos;
        } else {
            videos = searchVideos;
        }
        if ((mask & 32) != 0) {
            dialog = searchState.openDialog;
        } else {
            dialog = openDialog;
        }
        if ((mask & 64) != 0) {
            name = searchState.paramName;
        } else {
            name = paramName;
        }
        if ((mask & 128) != 0) {
            clearHistory = searchState.clearHistoryState;
        } else {
            clearHistory = clearHistoryState;
        }
        // Bits 256 to 2048 handle the last four fields inline. A reference argument whose bit is
        // clear goes to the constructor as given, so passing null for it throws from the
        // constructor's null check.
        return new SearchState(loading, complete, histories, content, videos, dialog, name, clearHistory, (mask & 256) != 0 ? searchState.searchRangeState : searchRangeState, (mask & 512) != 0 ? searchState.videoSourceList : videoSourceList, (mask & 1024) != 0 ? searchState.filterKey : filterKey, (mask & 2048) != 0 ? searchState.filterSelectedSourceList : filterSelectedSourceList);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true before any field is compared.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchState)) {
            return false;
        }
        SearchState searchState = (SearchState) obj;
        // Lists and strings are compared through Intrinsics.areEqual and booleans directly. A field
        // added to the class has to appear both here and in hashCode.
        if (this.searchLoading != searchState.searchLoading || this.searchComplete != searchState.searchComplete || !Intrinsics.areEqual(this.searchHistories, searchState.searchHistories) || !Intrinsics.areEqual(this.searchContent, searchState.searchContent) || !Intrinsics.areEqual(this.searchVideos, searchState.searchVideos) || this.openDialog != searchState.openDialog || !Intrinsics.areEqual(this.paramName, searchState.paramName) || this.clearHistoryState != searchState.clearHistoryState || this.searchRangeState != searchState.searchRangeState || !Intrinsics.areEqual(this.videoSourceList, searchState.videoSourceList) || !Intrinsics.areEqual(this.filterKey, searchState.filterKey) || !Intrinsics.areEqual(this.filterSelectedSourceList, searchState.filterSelectedSourceList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Booleans hash to 1231 or 1237, the values Boolean.hashCode uses, and each field is
        // folded in with a multiply by 31; int overflow wraps silently. Example: with
        // searchLoading true and searchComplete false, the start value is (1231 * 31 + 1237) * 31
        // = 1221338.
        int result = ((this.searchLoading ? 1231 : 1237) * 31 + (this.searchComplete ? 1231 : 1237)) * 31;
        result = (result + this.searchHistories.hashCode()) * 31;
        result = (result + this.searchContent.hashCode()) * 31;
        result = ((result + this.searchVideos.hashCode()) * 31 + (this.openDialog ? 1231 : 1237)) * 31;
        result = (((result + this.paramName.hashCode()) * 31 + (this.clearHistoryState ? 1231 : 1237)) * 31 + (this.searchRangeState ? 1231 : 1237)) * 31;
        result = (result + this.videoSourceList.hashCode()) * 31;
        result = (result + this.filterKey.hashCode()) * 31;
        // The last field is added without a further multiply by 31.
        return this.filterSelectedSourceList.hashCode() + result;
    }

    @Override
    public final String toString() {
        List histories = this.searchHistories;
        String content = this.searchContent;
        List videos = this.searchVideos;
        String name = this.paramName;
        List sources = this.videoSourceList;
        String key = this.filterKey;
        List selectedSources = this.filterSelectedSourceList;
        // Lists print through their own toString, so the text grows with the number of histories,
        // videos and sources.
        return "SearchState(searchLoading=" + this.searchLoading + ", searchComplete=" + this.searchComplete + ", searchHistories=" + histories + ", searchContent=" + content + ", searchVideos=" + videos + ", openDialog=" + this.openDialog + ", paramName=" + name + ", clearHistoryState=" + this.clearHistoryState + ", searchRangeState=" + this.searchRangeState + ", videoSourceList=" + sources + ", filterKey=" + key + ", filterSelectedSourceList=" + selectedSources + ")";
    }
}
