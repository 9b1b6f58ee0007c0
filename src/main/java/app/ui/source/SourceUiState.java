/*
 * Holds one snapshot of the source screen's state in 31 final fields. A change means building a
 * new instance, typically through copy$default, which keeps each field whose bit is set in its
 * mask and takes the passed value for the rest. The effects in this package read the current
 * snapshot from the view model's uiState, derive a new one with copy$default, and publish it with
 * a compare-and-set loop. equals and hashCode cover every field, so two snapshots with equal
 * contents count as the same state.
 */
package app.ui.source;

import java.util.HashMap;
import java.util.List;

import app.components.ScreenState;
import com.android.ienjoy.app.data.entities.VideoSource;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
public final class SourceUiState {
    public final ScreenState screenState;
    /**
     * Its size is the upper bound that RemoveWaitingSourceEffect clamps checkedNum to.
     */
    public final List<VideoSource> sourceList;
    public final List<String> selectedList;
    public final boolean expandedState;
    public final boolean groupExpandedState;
    public final String groupName;
    public final List<String> groupList;
    public final String oldGroup;
    public final boolean openDialog;
    public final String networkSourceUrl;
    public final boolean deleteDialog;
    public final boolean groupManageState;
    public final boolean editGroupDialog;
    public final String groupStr;
    /**
     * Declared as a LoadState, a different type from screenState's ScreenState. The default value
     * is this package's LoadingState.Instance.
     */
    public final LoadState importSourceState;
    public final boolean importSourceDialog;
    public final List<VideoSource> waitImportSources;
    public final List<String> waitImportSelectedList;
    /**
     * errorMsg and checkKeyErrorMsg are the only reference fields that are not null-checked. null
     * means no value, and hashCode counts it as 0.
     */
    public final Integer errorMsg;
    public final Integer checkKeyErrorMsg;
    public final boolean moreActionExpandedState;
    public final boolean addGroupState;
    public final boolean removeGroupState;
    /**
     * Rebuilt from the view model's checkedUrls after each URL is removed, and emptied once no URL
     * is pending or checked.
     */
    public final List<String> onCheckList;
    public final String checkKey;
    public final boolean checkKeyDialog;
    /**
     * RemoveWaitingSourceEffect sets this to false once no URL is pending or checked, and keeps it
     * unchanged otherwise.
     */
    public final boolean checkState;
    /**
     * Advances by one per removed URL, stays within 0..sourceList.size(), and is reset to 0 when
     * the check ends.
     */
    public final int checkedNum;
    /**
     * A mutable HashMap held by reference, so changing its entries after construction changes the
     * results of equals and hashCode for this state.
     */
    public final HashMap<String, String> checkMsg;
    /**
     * A string resource id, not text.
     */
    public final int emptyMsg;
    public final String searchSourceName;

    /**
     * The state the source screen starts with: loading, nothing listed, selected or checked, no
     * dialog or menu open, and the empty-list text for no video sources.
     */
    public SourceUiState() {
        // The unqualified LoadingState.Instance, used for importSourceState, is this package's
        // class and is not app.components.LoadingState, which is used for screenState. Strings
        // start empty, and each new state gets its own new HashMap for checkMsg.
        this(app.components.LoadingState.INSTANCE, CollectionsKt.emptyList(), CollectionsKt.emptyList(), false, false, "",
                CollectionsKt.emptyList(), "", false, "", false, false, false, "", LoadingState.Instance, false,
                CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, false, false, false, CollectionsKt.emptyList(),
                "", false, false, 0, new HashMap(), com.android.ienjoy.app.R.string.video_source_empty, "");
    }

    /**
     * Stores each argument as given, without copying the lists or the map. Every reference
     * parameter except errorMsg and checkKeyErrorMsg is checked first, so a null in any of them
     * throws an exception naming that parameter before any field is set.
     */
    public SourceUiState(ScreenState screenState, List sourceList, List selectedList, boolean expandedState, boolean groupExpandedState, String groupName, List groupList, String oldGroup, boolean openDialog, String networkSourceUrl, boolean deleteDialog, boolean groupManageState, boolean editGroupDialog, String groupStr, LoadState importSourceState, boolean importSourceDialog, List waitImportSources, List waitImportSelectedList, Integer errorMsg, Integer checkKeyErrorMsg, boolean moreActionExpandedState, boolean addGroupState, boolean removeGroupState, List onCheckList, String checkKey, boolean checkKeyDialog, boolean checkState, int checkedNum, HashMap checkMsg, int emptyMsg, String searchSourceName) {
        Intrinsics.checkNotNullParameter(screenState, "screenState");
        Intrinsics.checkNotNullParameter(sourceList, "sourceList");
        Intrinsics.checkNotNullParameter(selectedList, "selectedList");
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(groupList, "groupList");
        Intrinsics.checkNotNullParameter(oldGroup, "oldGroup");
        Intrinsics.checkNotNullParameter(networkSourceUrl, "networkSourceUrl");
        Intrinsics.checkNotNullParameter(groupStr, "groupStr");
        Intrinsics.checkNotNullParameter(importSourceState, "importSourceState");
        Intrinsics.checkNotNullParameter(waitImportSources, "waitImportSources");
        Intrinsics.checkNotNullParameter(waitImportSelectedList, "waitImportSelectedList");
        Intrinsics.checkNotNullParameter(onCheckList, "onCheckList");
        Intrinsics.checkNotNullParameter(checkKey, "checkKey");
        Intrinsics.checkNotNullParameter(checkMsg, "checkMsg");
        Intrinsics.checkNotNullParameter(searchSourceName, "searchSourceName");
        this.screenState = screenState;
        this.sourceList = sourceList;
        this.selectedList = selectedList;
        this.expandedState = expandedState;
        this.groupExpandedState = groupExpandedState;
        this.groupName = groupName;
        this.groupList = groupList;
        this.oldGroup = oldGroup;
        this.openDialog = openDialog;
        this.networkSourceUrl = networkSourceUrl;
        this.deleteDialog = deleteDialog;
        this.groupManageState = groupManageState;
        this.editGroupDialog = editGroupDialog;
        this.groupStr = groupStr;
        this.importSourceState = importSourceState;
        this.importSourceDialog = importSourceDialog;
        this.waitImportSources = waitImportSources;
        this.waitImportSelectedList = waitImportSelectedList;
        this.errorMsg = errorMsg;
        this.checkKeyErrorMsg = checkKeyErrorMsg;
        this.moreActionExpandedState = moreActionExpandedState;
        this.addGroupState = addGroupState;
        this.removeGroupState = removeGroupState;
        this.onCheckList = onCheckList;
        this.checkKey = checkKey;
        this.checkKeyDialog = checkKeyDialog;
        this.checkState = checkState;
        this.checkedNum = checkedNum;
        this.checkMsg = checkMsg;
        this.emptyMsg = emptyMsg;
        this.searchSourceName = searchSourceName;
    }

    // Each set bit in i3 keeps the current value of the matching field instead of the passed one.
    public static SourceUiState copy$default(SourceUiState sourceUiState, ScreenState screenState, List list, List list2, boolean z, boolean z2, String str, List list3, String str2, boolean z3, String str4, boolean z4, boolean z5, boolean z6, String str5, LoadState loadState2, boolean z7, List list4, List list5, Integer num, Integer num2, boolean z8, boolean z9, boolean z10, List list6, String str6, boolean z11, boolean z12, int i, HashMap hashMap, int i2, String str7, int i3) {
        // Bit k of i3 stands for the k-th constructor parameter, counting from 0. So screenState
        // is bit 0 (value 1) and searchSourceName is bit 30 (1073741824). For example, i3 =
        // 2147483647 - 134217728 keeps every field except checkedNum, which takes i. With i3 =
        // 2147483647, the result is a copy equal to the original.
        ScreenState screenState2 = (i3 & 1) != 0 ? sourceUiState.screenState : screenState;
        List list7 = (i3 & 2) != 0 ? sourceUiState.sourceList : list;
        List list8 = (i3 & 4) != 0 ? sourceUiState.selectedList : list2;
        boolean z13 = (i3 & 8) != 0 ? sourceUiState.expandedState : z;
        boolean z14 = (i3 & 16) != 0 ? sourceUiState.groupExpandedState : z2;
        String str8 = (i3 & 32) != 0 ? sourceUiState.groupName : str;
        List list9 = (i3 & 64) != 0 ? sourceUiState.groupList : list3;
        String str9 = (i3 & 128) != 0 ? sourceUiState.oldGroup : str2;
        boolean z15 = (i3 & 256) != 0 ? sourceUiState.openDialog : z3;
        String str10 = (i3 & 512) != 0 ? sourceUiState.networkSourceUrl : str4;
        boolean z16 = (i3 & 1024) != 0 ? sourceUiState.deleteDialog : z4;
        boolean z17 = (i3 & 2048) != 0 ? sourceUiState.groupManageState : z5;
        boolean z18 = (i3 & 4096) != 0 ? sourceUiState.editGroupDialog : z6;
        String str11 = (i3 & 8192) != 0 ? sourceUiState.groupStr : str5;
        LoadState loadState22 = (i3 & 16384) != 0 ? sourceUiState.importSourceState : loadState2;
        boolean z19 = (32768 & i3) != 0 ? sourceUiState.importSourceDialog : z7;
        List list10 = (65536 & i3) != 0 ? sourceUiState.waitImportSources : list4;
        List list11 = (131072 & i3) != 0 ? sourceUiState.waitImportSelectedList : list5;
        Integer num3 = (262144 & i3) != 0 ? sourceUiState.errorMsg : num;
        Integer num4 = (524288 & i3) != 0 ? sourceUiState.checkKeyErrorMsg : num2;
        boolean z20 = (i3 & 1048576) != 0 ? sourceUiState.moreActionExpandedState : z8;
        boolean z21 = (i3 & 2097152) != 0 ? sourceUiState.addGroupState : z9;
        boolean z22 = (i3 & 4194304) != 0 ? sourceUiState.removeGroupState : z10;
        List list12 = (i3 & 8388608) != 0 ? sourceUiState.onCheckList : list6;
        String str12 = (i3 & 16777216) != 0 ? sourceUiState.checkKey : str6;
        boolean z23 = (i3 & 33554432) != 0 ? sourceUiState.checkKeyDialog : z11;
        boolean z24 = (i3 & 67108864) != 0 ? sourceUiState.checkState : z12;
        int i4 = (i3 & 134217728) != 0 ? sourceUiState.checkedNum : i;
        HashMap hashMap2 = (268435456 & i3) != 0 ? sourceUiState.checkMsg : hashMap;
        int i5 = (536870912 & i3) != 0 ? sourceUiState.emptyMsg : i2;
        String str13 = (i3 & 1073741824) != 0 ? sourceUiState.searchSourceName : str7;
        // The null checks run after merging. A null argument is therefore harmless when its bit is
        // set, because the current value is kept, but it throws when its bit is clear. errorMsg
        // and checkKeyErrorMsg may become null either way.
        Intrinsics.checkNotNullParameter(screenState2, "screenState");
        Intrinsics.checkNotNullParameter(list7, "sourceList");
        Intrinsics.checkNotNullParameter(list8, "selectedList");
        Intrinsics.checkNotNullParameter(str8, "groupName");
        Intrinsics.checkNotNullParameter(list9, "groupList");
        Intrinsics.checkNotNullParameter(str9, "oldGroup");
        Intrinsics.checkNotNullParameter(str10, "networkSourceUrl");
        Intrinsics.checkNotNullParameter(str11, "groupStr");
        Intrinsics.checkNotNullParameter(loadState22, "importSourceState");
        Intrinsics.checkNotNullParameter(list10, "waitImportSources");
        Intrinsics.checkNotNullParameter(list11, "waitImportSelectedList");
        Intrinsics.checkNotNullParameter(list12, "onCheckList");
        Intrinsics.checkNotNullParameter(str12, "checkKey");
        Intrinsics.checkNotNullParameter(hashMap2, "checkMsg");
        Intrinsics.checkNotNullParameter(str13, "searchSourceName");
        // Returns a new instance even when every bit is set; the snapshot passed in is not
        // modified.
        return new SourceUiState(screenState2, list7, list8, z13, z14, str8, list9, str9, z15, str10, z16, z17, z18, str11, loadState22, z19, list10, list11, num3, num4, z20, z21, z22, list12, str12, z23, z24, i4, hashMap2, i5, str13);
    }

    /**
     * Value equality over all 31 fields, in declaration order, returning false at the first
     * mismatch. Reference fields use Intrinsics.areEqual and primitives use !=.
     */
    @Override
    public final boolean equals(Object other) {
        // A reference match returns before any field is read.
        if (this == other) {
            return true;
        }
        // This also covers null, since null is not an instance of SourceUiState.
        if (!(other instanceof SourceUiState)) {
            return false;
        }
        SourceUiState otherState = (SourceUiState) other;
        // Intrinsics.areEqual is null-aware and otherwise delegates to equals, so lists and the
        // map compare by their contents.
        if (!Intrinsics.areEqual(this.screenState, otherState.screenState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceList, otherState.sourceList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedList, otherState.selectedList)) {
            return false;
        }
        if (this.expandedState != otherState.expandedState) {
            return false;
        }
        if (this.groupExpandedState != otherState.groupExpandedState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupName, otherState.groupName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupList, otherState.groupList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oldGroup, otherState.oldGroup)) {
            return false;
        }
        if (this.openDialog != otherState.openDialog) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkSourceUrl, otherState.networkSourceUrl)) {
            return false;
        }
        if (this.deleteDialog != otherState.deleteDialog) {
            return false;
        }
        if (this.groupManageState != otherState.groupManageState) {
            return false;
        }
        if (this.editGroupDialog != otherState.editGroupDialog) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupStr, otherState.groupStr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.importSourceState, otherState.importSourceState)) {
            return false;
        }
        if (this.importSourceDialog != otherState.importSourceDialog) {
            return false;
        }
        if (!Intrinsics.areEqual(this.waitImportSources, otherState.waitImportSources)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.waitImportSelectedList, otherState.waitImportSelectedList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMsg, otherState.errorMsg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checkKeyErrorMsg, otherState.checkKeyErrorMsg)) {
            return false;
        }
        if (this.moreActionExpandedState != otherState.moreActionExpandedState) {
            return false;
        }
        if (this.addGroupState != otherState.addGroupState) {
            return false;
        }
        if (this.removeGroupState != otherState.removeGroupState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCheckList, otherState.onCheckList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checkKey, otherState.checkKey)) {
            return false;
        }
        if (this.checkKeyDialog != otherState.checkKeyDialog) {
            return false;
        }
        if (this.checkState != otherState.checkState) {
            return false;
        }
        // checkedNum and emptyMsg are ints compared with !=. For emptyMsg this compares resource
        // ids, not the text they stand for.
        if (this.checkedNum != otherState.checkedNum) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checkMsg, otherState.checkMsg)) {
            return false;
        }
        if (this.emptyMsg != otherState.emptyMsg) {
            return false;
        }
        // The last field's comparison is the result, so reaching this line means the 30 fields
        // before it all matched.
        return Intrinsics.areEqual(this.searchSourceName, otherState.searchSourceName);
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the same order as equals, starting from screenState's hash. Each
        // later field's hash is added after multiplying the running total by 31, and int overflow
        // simply wraps. With only two fields, a screenState hash of 2 and a sourceList hash of 5
        // would give 2*31+5 = 67.
        int result = this.screenState.hashCode() * 31;
        int iHashCode = result + this.sourceList.hashCode();
        // Booleans contribute 1231 for true and 1237 for false, the same values as
        // Boolean.hashCode.
        int result2 = ((((((iHashCode * 31) + this.selectedList.hashCode()) * 31) + (this.expandedState ? 1231 : 1237)) * 31) + (this.groupExpandedState ? 1231 : 1237)) * 31;
        int iHashCode2 = result2 + this.groupName.hashCode();
        int iHashCode3 = ((((iHashCode2 * 31) + this.groupList.hashCode()) * 31) + this.oldGroup.hashCode()) * 31;
        int iHashCode4 = (((iHashCode3 + (this.openDialog ? 1231 : 1237)) * 31) + this.networkSourceUrl.hashCode()) * 31;
        int iHashCode5 = (((((((((((iHashCode4 + (this.deleteDialog ? 1231 : 1237)) * 31) + (this.groupManageState ? 1231 : 1237)) * 31) + (this.editGroupDialog ? 1231 : 1237)) * 31) + this.groupStr.hashCode()) * 31) + this.importSourceState.hashCode()) * 31) + (this.importSourceDialog ? 1231 : 1237)) * 31;
        int iHashCode6 = (((iHashCode5 + this.waitImportSources.hashCode()) * 31) + this.waitImportSelectedList.hashCode()) * 31;
        Integer num = this.errorMsg;
        // A null errorMsg contributes 0, matching the null the constructor allows.
        // checkKeyErrorMsg is handled the same way below.
        int iHashCode7 = (iHashCode6 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.checkKeyErrorMsg;
        int iHashCode8 = (((((((iHashCode7 + (num2 == null ? 0 : num2.hashCode())) * 31) + (this.moreActionExpandedState ? 1231 : 1237)) * 31) + (this.addGroupState ? 1231 : 1237)) * 31) + (this.removeGroupState ? 1231 : 1237)) * 31;
        // Int fields such as checkedNum and emptyMsg are added directly as their own hash.
        int iHashCode9 = (((((((((((((iHashCode8 + this.onCheckList.hashCode()) * 31) + this.checkKey.hashCode()) * 31) + (this.checkKeyDialog ? 1231 : 1237)) * 31) + (this.checkState ? 1231 : 1237)) * 31) + this.checkedNum) * 31) + this.checkMsg.hashCode()) * 31) + this.emptyMsg) * 31;
        return iHashCode9 + this.searchSourceName.hashCode();
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order as name=value, under the label SourceState
        // rather than the class name. Lists and the map print through their own toString.
        return "SourceState(screenState=" + this.screenState + ", sourceList=" + this.sourceList + ", selectedList=" + this.selectedList + ", expandedState=" + this.expandedState + ", groupExpandedState=" + this.groupExpandedState + ", groupName=" + this.groupName + ", groupList=" + this.groupList + ", oldGroup=" + this.oldGroup + ", openDialog=" + this.openDialog + ", networkSourceUrl=" + this.networkSourceUrl + ", deleteDialog=" + this.deleteDialog + ", groupManageState=" + this.groupManageState + ", editGroupDialog=" + this.editGroupDialog + ", groupStr=" + this.groupStr + ", importSourceState=" + this.importSourceState + ", importSourceDialog=" + this.importSourceDialog + ", waitImportSources=" + this.waitImportSources + ", waitImportSelectedList=" + this.waitImportSelectedList + ", errorMsg=" + this.errorMsg + ", checkKeyErrorMsg=" + this.checkKeyErrorMsg + ", moreActionExpandedState=" + this.moreActionExpandedState + ", addGroupState=" + this.addGroupState + ", removeGroupState=" + this.removeGroupState + ", onCheckList=" + this.onCheckList + ", checkKey=" + this.checkKey + ", checkKeyDialog=" + this.checkKeyDialog + ", checkState=" + this.checkState + ", checkedNum=" + this.checkedNum + ", checkMsg=" + this.checkMsg + ", emptyMsg=" + this.emptyMsg + ", searchSourceName=" + this.searchSourceName + ")";
    }
}
