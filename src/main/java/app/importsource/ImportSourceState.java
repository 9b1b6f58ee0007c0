/*
 * Immutable state holder with a ScreenState, a VideoSource list, a list of selected strings and
 * two booleans. Updates build a new instance through copy$default, and equals, hashCode and
 * toString all cover the same five fields in declaration order.
 */
package app.importsource;

import java.util.List;

import app.components.ScreenState;
import com.android.ienjoy.app.data.entities.VideoSource;

import kotlin.jvm.internal.Intrinsics;
public final class ImportSourceState {
    public final boolean helpDialogState;
    public final boolean importSuccessState;
    public final ScreenState screenState;
    /**
     * SelectAllSources fills this with VideoSource.getSourceUrl values, so the entries are source
     * URL strings rather than sources.
     */
    public final List<String> selectedList;
    public final List<VideoSource> sourceList;

    public ImportSourceState(ScreenState screenState2, List<VideoSource> list, List<String> list2, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(screenState2, "screenState");
        Intrinsics.checkNotNullParameter(list, "sourceList");
        Intrinsics.checkNotNullParameter(list2, "selectedList");
        this.screenState = screenState2;
        this.sourceList = list;
        this.selectedList = list2;
        this.helpDialogState = z;
        this.importSuccessState = z2;
    }

    /**
     * A set bit in the mask keeps that field from the old state: 1 screenState, 2 sourceList, 4
     * selectedList, 8 helpDialogState, 16 importSuccessState. Mask 27 (1+2+8+16) therefore
     * replaces only selectedList.
     */
    public static ImportSourceState copy$default(ImportSourceState importSourceState, ScreenState screenState2, List list, List list2, boolean z, boolean z2, int i) {
        if ((i & 1) != 0) {
            screenState2 = importSourceState.screenState;
        }
        if ((i & 2) != 0) {
            list = importSourceState.sourceList;
        }
        if ((i & 4) != 0) {
            list2 = importSourceState.selectedList;
        }
        if ((i & 8) != 0) {
            z = importSourceState.helpDialogState;
        }
        if ((i & 16) != 0) {
            z2 = importSourceState.importSuccessState;
        }
        // Dereferences the source state, so a null one fails here with NullPointerException.
        importSourceState.getClass();
        // These checks run after the mask is applied, so a null passed for a kept field does no
        // harm, but a null that survives is rejected.
        Intrinsics.checkNotNullParameter(screenState2, "screenState");
        Intrinsics.checkNotNullParameter(list, "sourceList");
        Intrinsics.checkNotNullParameter(list2, "selectedList");
        return new ImportSourceState(screenState2, list, list2, z, z2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportSourceState)) {
            return false;
        }
        ImportSourceState importSourceState = (ImportSourceState) obj;
        // Lists compare by contents through their own equals, so two states whose lists are built
        // separately but hold equal entries are equal.
        return Intrinsics.areEqual(this.screenState, importSourceState.screenState) && Intrinsics.areEqual(this.sourceList, importSourceState.sourceList) && Intrinsics.areEqual(this.selectedList, importSourceState.selectedList) && this.helpDialogState == importSourceState.helpDialogState && this.importSuccessState == importSourceState.importSuccessState;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the same fields equals compares, which keeps equal states at
        // equal hashes. Each boolean adds 1231 or 1237.
        int result = (this.screenState.hashCode() * 31 + this.sourceList.hashCode()) * 31;
        result = (result + this.selectedList.hashCode()) * 31;
        return ((result + (this.helpDialogState ? 1231 : 1237)) * 31) + (this.importSuccessState ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ImportSourceState(screenState=");
        stringBuilder.append(this.screenState);
        stringBuilder.append(", sourceList=");
        stringBuilder.append(this.sourceList);
        stringBuilder.append(", selectedList=");
        stringBuilder.append(this.selectedList);
        stringBuilder.append(", helpDialogState=");
        stringBuilder.append(this.helpDialogState);
        stringBuilder.append(", importSuccessState=");
        stringBuilder.append(this.importSuccessState);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
