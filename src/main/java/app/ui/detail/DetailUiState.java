/*
 * Immutable snapshot of the detail screen: the video, its play lines and URLs, dialog and loading
 * flags, devices and search results. Updates never modify a snapshot. Instead, copy builds a new
 * one, taking each field either from the source state or from an argument according to a bit mask.
 * The constructor rejects null for every reference field except videoPlayerSource. equals and
 * hashCode both cover all 23 fields, so snapshots with the same contents are interchangeable,
 * which lets a StateFlow holding them skip re-emitting an unchanged state.
 */
package app.ui.detail;

import com.android.ienjoy.app.data.entities.PlayLine;
import com.android.ienjoy.app.data.entities.PlayUrl;
import com.android.ienjoy.app.data.entities.Video;
import com.android.ienjoy.app.data.model.SearchVideo;
import com.android.ienjoy.app.data.model.VideoPlayerSource;

import java.util.List;

import app.components.ParseState;
import app.components.ScreenState;
import top.ienjoy.cybergarage.upnp.Device;

import kotlin.jvm.internal.Intrinsics;
public final class DetailUiState {
    public final boolean airPlayDialog;
    public final boolean changeSourceState;
    public final int currentPlayLine;
    public final List<PlayUrl> currentPlayUrlList;
    public final ScreenState deviceSearchState;
    public final List<Device> devices;
    public final boolean dialogState;
    public final boolean isFavorite;
    public final boolean isFullScreen;
    public final boolean isLoading;
    public final boolean isWatched;
    public final boolean openBrowserTipState;
    public final boolean playLineDialogState;
    public final List<PlayLine> playLines;
    public final boolean playerVisible;
    public final List<PlayUrl> playUrls;
    public final ParseState parseState;
    public final boolean searchDialog;
    public final boolean detailInfoDialogState;
    public final List<SearchVideo> searchVideos;
    public final boolean sourceLoadingState;
    public final Video video;
    /**
     * This is the only reference field the constructor accepts as null. hashCode maps null to 0,
     * and equals compares it with the null-safe areEqual.
     */
    public final VideoPlayerSource videoPlayerSource;

    /**
     * Arguments are stored by position in this parameter order, which differs from the field
     * declaration order above. Since most parameters are booleans, swapping two arguments still
     * compiles, so callers and copy must keep this exact order. Each null check throws
     * NullPointerException naming the parameter before any field is set.
     */
    public DetailUiState(Video video, boolean z, boolean z2, List list, List list2, boolean z3, boolean z4, ParseState parseState, List list3, VideoPlayerSource videoPlayerSource, int i, boolean z5, boolean z6, List list4, boolean z7, boolean z8, boolean z9, List list5, ScreenState screenState, boolean z10, boolean z11, boolean z12, boolean z13) {
        Intrinsics.checkNotNullParameter(video, "video");
        Intrinsics.checkNotNullParameter(list, "playLines");
        Intrinsics.checkNotNullParameter(list2, "playUrls");
        Intrinsics.checkNotNullParameter(parseState, "parseState");
        Intrinsics.checkNotNullParameter(list3, "currentPlayUrlList");
        Intrinsics.checkNotNullParameter(list4, "searchVideos");
        Intrinsics.checkNotNullParameter(list5, "devices");
        Intrinsics.checkNotNullParameter(screenState, "deviceSearchState");
        this.video = video;
        this.isWatched = z;
        this.isLoading = z2;
        this.playLines = list;
        this.playUrls = list2;
        this.dialogState = z3;
        this.isFavorite = z4;
        this.parseState = parseState;
        this.currentPlayUrlList = list3;
        this.videoPlayerSource = videoPlayerSource;
        this.currentPlayLine = i;
        this.searchDialog = z5;
        this.sourceLoadingState = z6;
        this.searchVideos = list4;
        this.changeSourceState = z7;
        this.playerVisible = z8;
        this.airPlayDialog = z9;
        this.devices = list5;
        this.deviceSearchState = screenState;
        this.openBrowserTipState = z10;
        this.isFullScreen = z11;
        this.playLineDialogState = z12;
        this.detailInfoDialogState = z13;
    }

    // changeSourceState has no parameter here: unless kept by the mask it becomes false
    public static DetailUiState copy(DetailUiState detailUiState, Video video, boolean z, boolean z2, List list, List list2, boolean z3, boolean z4, ParseState parseState, List list3, VideoPlayerSource videoPlayerSource, int i, boolean z5, boolean z6, List list4, boolean z8, boolean z9, List list5, ScreenState screenState, boolean z10, boolean z11, boolean z12, boolean z13, int i2) {
        // Each bit of i2 selects one field in parameter order, from value 1 for video up to
        // 4194304 for detailInfoDialogState. A set bit keeps the source state's value and a clear
        // bit takes the argument. For example, mask 8388603 keeps everything but isLoading, so
        // only z2 is used, while mask 0 takes every argument.
        Video video2 = (i2 & 1) != 0 ? detailUiState.video : video;
        boolean z14 = (i2 & 2) != 0 ? detailUiState.isWatched : z;
        boolean z15 = (i2 & 4) != 0 ? detailUiState.isLoading : z2;
        List list6 = (i2 & 8) != 0 ? detailUiState.playLines : list;
        List list7 = (i2 & 16) != 0 ? detailUiState.playUrls : list2;
        boolean z16 = (i2 & 32) != 0 ? detailUiState.dialogState : z3;
        boolean z17 = (i2 & 64) != 0 ? detailUiState.isFavorite : z4;
        ParseState parseState2 = (i2 & 128) != 0 ? detailUiState.parseState : parseState;
        List list8 = (i2 & 256) != 0 ? detailUiState.currentPlayUrlList : list3;
        VideoPlayerSource videoPlayerSource2 = (i2 & 512) != 0 ? detailUiState.videoPlayerSource : videoPlayerSource;
        int i3 = (i2 & 1024) != 0 ? detailUiState.currentPlayLine : i;
        boolean z18 = (i2 & 2048) != 0 ? detailUiState.searchDialog : z5;
        boolean z19 = (i2 & 4096) != 0 ? detailUiState.sourceLoadingState : z6;
        List list9 = (i2 & 8192) != 0 ? detailUiState.searchVideos : list4;
        boolean z20 = (i2 & 16384) != 0 ? detailUiState.changeSourceState : false;
        boolean z21 = (32768 & i2) != 0 ? detailUiState.playerVisible : z8;
        boolean z22 = (65536 & i2) != 0 ? detailUiState.airPlayDialog : z9;
        List list10 = (131072 & i2) != 0 ? detailUiState.devices : list5;
        ScreenState screenState2 = (262144 & i2) != 0 ? detailUiState.deviceSearchState : screenState;
        boolean z23 = (524288 & i2) != 0 ? detailUiState.openBrowserTipState : z10;
        boolean z24 = (1048576 & i2) != 0 ? detailUiState.isFullScreen : z11;
        boolean z25 = (2097152 & i2) != 0 ? detailUiState.playLineDialogState : z12;
        boolean z26 = (i2 & 4194304) != 0 ? detailUiState.detailInfoDialogState : z13;
        // Dereferences the source so that a null detailUiState fails here even when i2 is 0 and no
        // ternary above has read from it.
        detailUiState.getClass();
        // These checks run on the merged values, so an argument slot may be null when its mask bit
        // is set. A null that survives selection throws NullPointerException.
        Intrinsics.checkNotNullParameter(video2, "video");
        Intrinsics.checkNotNullParameter(list6, "playLines");
        Intrinsics.checkNotNullParameter(list7, "playUrls");
        Intrinsics.checkNotNullParameter(parseState2, "parseState");
        Intrinsics.checkNotNullParameter(list8, "currentPlayUrlList");
        Intrinsics.checkNotNullParameter(list9, "searchVideos");
        Intrinsics.checkNotNullParameter(list10, "devices");
        Intrinsics.checkNotNullParameter(screenState2, "deviceSearchState");
        // The source state is left unchanged; callers such as the compareAndSet loops publish this
        // new object.
        return new DetailUiState(video2, z14, z15, list6, list7, z16, z17, parseState2, list8, videoPlayerSource2, i3, z18, z19, list9, z20, z21, z22, list10, screenState2, z23, z24, z25, z26);
    }

    /**
     * Compares fields in constructor order and returns at the first difference. Lists are compared
     * through their own equals, so two lists with the same elements in the same order count as
     * equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailUiState)) {
            return false;
        }
        DetailUiState detailUiState = (DetailUiState) obj;
        // areEqual is null-safe, which matters only for videoPlayerSource, since the other
        // reference fields are non-null by construction.
        if (!Intrinsics.areEqual(this.video, detailUiState.video)) {
            return false;
        }
        if (this.isWatched != detailUiState.isWatched) {
            return false;
        }
        if (this.isLoading != detailUiState.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playLines, detailUiState.playLines)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playUrls, detailUiState.playUrls)) {
            return false;
        }
        if (this.dialogState != detailUiState.dialogState) {
            return false;
        }
        if (this.isFavorite != detailUiState.isFavorite) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parseState, detailUiState.parseState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentPlayUrlList, detailUiState.currentPlayUrlList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoPlayerSource, detailUiState.videoPlayerSource)) {
            return false;
        }
        if (this.currentPlayLine != detailUiState.currentPlayLine) {
            return false;
        }
        if (this.searchDialog != detailUiState.searchDialog) {
            return false;
        }
        if (this.sourceLoadingState != detailUiState.sourceLoadingState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchVideos, detailUiState.searchVideos)) {
            return false;
        }
        if (this.changeSourceState != detailUiState.changeSourceState) {
            return false;
        }
        if (this.playerVisible != detailUiState.playerVisible) {
            return false;
        }
        if (this.airPlayDialog != detailUiState.airPlayDialog) {
            return false;
        }
        if (!Intrinsics.areEqual(this.devices, detailUiState.devices)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceSearchState, detailUiState.deviceSearchState)) {
            return false;
        }
        if (this.openBrowserTipState != detailUiState.openBrowserTipState) {
            return false;
        }
        if (this.isFullScreen != detailUiState.isFullScreen) {
            return false;
        }
        if (this.playLineDialogState != detailUiState.playLineDialogState) {
            return false;
        }
        if (this.detailInfoDialogState != detailUiState.detailInfoDialogState) {
            return false;
        }
        return true;
    }

    /**
     * Folds every field into a running total, multiplying by 31 before adding each next one; int
     * overflow simply wraps. It uses exactly the fields equals compares, so equal states always
     * hash the same.
     */
    public final int hashCode() {
        // Booleans add 1231 for true and 1237 for false, as Boolean.hashCode does. For example,
        // with isWatched true the second step adds 1231 to video.hashCode() * 31.
        int hashCode = ((this.video.hashCode() * 31 + (this.isWatched ? 1231 : 1237)) * 31 + (this.isLoading ? 1231 : 1237)) * 31;
        int i1 = (hashCode + this.playLines.hashCode()) * 31;
        int i2 = (((i1 + this.playUrls.hashCode()) * 31 + (this.dialogState ? 1231 : 1237)) * 31 + (this.isFavorite ? 1231 : 1237)) * 31;
        int i3 = (this.parseState.hashCode() + i2) * 31;
        int i4 = (i3 + this.currentPlayUrlList.hashCode()) * 31;
        // A null videoPlayerSource contributes 0, so hashing it does not throw.
        VideoPlayerSource videoPlayerSource = this.videoPlayerSource;
        // currentPlayLine is added as its raw int value.
        int i5 = ((((i4 + (videoPlayerSource == null ? 0 : videoPlayerSource.hashCode())) * 31 + this.currentPlayLine) * 31 + (this.searchDialog ? 1231 : 1237)) * 31 + (this.sourceLoadingState ? 1231 : 1237)) * 31;
        int i6 = ((((i5 + this.searchVideos.hashCode()) * 31 + (this.changeSourceState ? 1231 : 1237)) * 31 + (this.playerVisible ? 1231 : 1237)) * 31 + (this.airPlayDialog ? 1231 : 1237)) * 31;
        int i7 = (i6 + this.devices.hashCode()) * 31;
        return ((((this.deviceSearchState.hashCode() + i7) * 31 + (this.openBrowserTipState ? 1231 : 1237)) * 31 + (this.isFullScreen ? 1231 : 1237)) * 31 + (this.playLineDialogState ? 1231 : 1237)) * 31 + (this.detailInfoDialogState ? 1231 : 1237);
    }

    /**
     * Prints all 23 fields in constructor order under the label DetailState rather than the class
     * name. Lists and nested objects use their own toString.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("DetailState(video=");
        sb.append(this.video);
        sb.append(", isWatched=");
        sb.append(this.isWatched);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", playLines=");
        sb.append(this.playLines);
        sb.append(", playUrls=");
        sb.append(this.playUrls);
        sb.append(", dialogState=");
        sb.append(this.dialogState);
        sb.append(", isFavorite=");
        sb.append(this.isFavorite);
        sb.append(", parseState=");
        sb.append(this.parseState);
        sb.append(", currentPlayUrlList=");
        sb.append(this.currentPlayUrlList);
        sb.append(", videoPlayerSource=");
        sb.append(this.videoPlayerSource);
        sb.append(", currentPlayLine=");
        sb.append(this.currentPlayLine);
        sb.append(", searchDialog=");
        sb.append(this.searchDialog);
        sb.append(", sourceLoadingState=");
        sb.append(this.sourceLoadingState);
        sb.append(", searchVideos=");
        sb.append(this.searchVideos);
        sb.append(", changeSourceState=");
        sb.append(this.changeSourceState);
        sb.append(", playerVisible=");
        sb.append(this.playerVisible);
        sb.append(", airPlayDialog=");
        sb.append(this.airPlayDialog);
        sb.append(", devices=");
        sb.append(this.devices);
        sb.append(", deviceSearchState=");
        sb.append(this.deviceSearchState);
        sb.append(", openBrowserTipState=");
        sb.append(this.openBrowserTipState);
        sb.append(", isFullScreen=");
        sb.append(this.isFullScreen);
        sb.append(", playLineDialogState=");
        sb.append(this.playLineDialogState);
        sb.append(", detailInfoDialogState=");
        sb.append(this.detailInfoDialogState);
        sb.append(")");
        return sb.toString();
    }
}
