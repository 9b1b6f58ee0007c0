/*
 * Immutable state of the movies screen. It holds the video source and its find filter, the
 * selected classify and its int classifyState, an optional sub-classify, the area, type and year
 * selections, and the paged video list flow. The constructor checks nothing, so every field except
 * classifyState may be null. Updates go through the static copy, whose bit mask picks which fields
 * come from the existing state, inside compareAndSet loops on a MutableStateFlow; equals and
 * hashCode cover all nine fields.
 */
package app.home.paging;

import com.android.ienjoy.app.data.entities.VideoSource;
import com.android.ienjoy.app.data.model.Classify;
import com.android.ienjoy.app.data.model.FindFilter;
import com.android.ienjoy.app.data.model.SearchVideo;
import com.android.ienjoy.app.data.model.Values;

import androidx.paging.PagingData;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
public final class MoviesState {
    public final VideoSource videoSource;
    public final FindFilter findFilter;
    public final Classify selectedClassify;
    /**
     * Used as the classify id when no sub-classify is set.
     */
    public final int classifyState;
    public final Values subClassify;
    public final Values areaState;
    public final Values typeState;
    public final Values yearState;
    public final Flow<PagingData<SearchVideo>> videoList;

    public MoviesState(VideoSource source, FindFilter filter, Classify classify, int classifyState,
            Values subClassify, Values areaState, Values typeState, Values yearState, Flow<PagingData<SearchVideo>> videoList) {
        this.videoSource = source;
        this.findFilter = filter;
        this.selectedClassify = classify;
        this.classifyState = classifyState;
        this.subClassify = subClassify;
        this.areaState = areaState;
        this.typeState = typeState;
        this.yearState = yearState;
        this.videoList = videoList;
    }

    // Each bit set in mask keeps the current field instead of the passed value
    public static MoviesState copy(MoviesState moviesState, VideoSource source, FindFilter filter, Classify classify,
            int classifyState, Values subClassify, Values areaState, Values typeState, Values yearState,
            Flow<PagingData<SearchVideo>> videoList, int mask) {
        // Mask bits run 1, 2, 4 and so on up to 0x100, in field order. Example: mask 255 (0xFF)
        // takes the first eight fields from moviesState and videoList from the argument, while
        // mask 0 uses every argument as passed.
        VideoSource newSource = (mask & 1) != 0 ? moviesState.videoSource : source;
        FindFilter newFilter = (mask & 2) != 0 ? moviesState.findFilter : filter;
        Classify newClassify = (mask & 4) != 0 ? moviesState.selectedClassify : classify;
        int newClassifyState = (mask & 8) != 0 ? moviesState.classifyState : classifyState;
        Values newSubClassify = (mask & 0x10) != 0 ? moviesState.subClassify : subClassify;
        Values newAreaState = (mask & 0x20) != 0 ? moviesState.areaState : areaState;
        Values newTypeState = (mask & 0x40) != 0 ? moviesState.typeState : typeState;
        Values newYearState = (mask & 0x80) != 0 ? moviesState.yearState : yearState;
        Flow<PagingData<SearchVideo>> newVideoList = (mask & 0x100) != 0 ? moviesState.videoList : videoList;
        // Throws NullPointerException when moviesState is null, even if the mask takes no field
        // from it.
        moviesState.getClass();
        return new MoviesState(newSource, newFilter, newClassify, newClassifyState, newSubClassify, newAreaState,
                newTypeState, newYearState, newVideoList);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MoviesState)) {
            return false;
        }
        MoviesState other = (MoviesState) o;
        VideoSource source = other.videoSource;
        // Fields are compared in declaration order, and the first mismatch returns false;
        // Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(videoSource, source)) {
            return false;
        }
        if (!Intrinsics.areEqual(findFilter, other.findFilter)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedClassify, other.selectedClassify)) {
            return false;
        }
        if (classifyState != other.classifyState) {
            return false;
        }
        if (!Intrinsics.areEqual(subClassify, other.subClassify)) {
            return false;
        }
        if (!Intrinsics.areEqual(areaState, other.areaState)) {
            return false;
        }
        if (!Intrinsics.areEqual(typeState, other.typeState)) {
            return false;
        }
        if (!Intrinsics.areEqual(yearState, other.yearState)) {
            return false;
        }
        if (!Intrinsics.areEqual(videoList, other.videoList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier hash over all nine fields, with nulls counting as 0.
        int nullHash = 0;
        VideoSource source = videoSource;
        int sourceHash = (source == null ? 0 : source.hashCode()) * 31;
        FindFilter filter = findFilter;
        int filterHash = (sourceHash + (filter == null ? 0 : filter.hashCode())) * 31;
        Classify classify = selectedClassify;
        // classifyState is an int and joins the hash by its value, between classify and
        // subClassify.
        int classifyHash = ((filterHash + (classify == null ? 0 : classify.hashCode())) * 31 + classifyState) * 31;
        Values subClassifyValue = subClassify;
        int subClassifyHash = (classifyHash + (subClassifyValue == null ? 0 : subClassifyValue.hashCode())) * 31;
        Values areaValue = areaState;
        int areaHash = (subClassifyHash + (areaValue == null ? 0 : areaValue.hashCode())) * 31;
        Values typeValue = typeState;
        int typeHash = (areaHash + (typeValue == null ? 0 : typeValue.hashCode())) * 31;
        Values yearValue = yearState;
        int yearHash = (typeHash + (yearValue == null ? 0 : yearValue.hashCode())) * 31;
        Flow videoListRef = videoList;
        // Example with only classifyState = 1 and every other field null: classifyHash is 31, and
        // the four multiplications that follow give 31^5 = 28629151.
        return yearHash + (videoListRef != null ? videoListRef.hashCode() : nullHash);
    }

    @Override
    public final String toString() {
        return "MoviesState(videoSource=" + videoSource + ", findFilter=" + findFilter + ", selectClassify="
                + selectedClassify + ", classifyState=" + classifyState + ", subClassify=" + subClassify
                + ", areaState=" + areaState + ", typeState=" + typeState + ", yearState=" + yearState
                + ", videoList=" + videoList + ")";
    }
}
