/*
 * Immutable snapshot of the debug screen: the selected VideoSource, whether a run is loading, the
 * text in the input, and whether the help dialog is open. The jobs in this package change it by
 * building a copy through copy$default and swapping it into a MutableStateFlow with compareAndSet.
 * That comparison uses equals, which here covers all four fields.
 */
package app.source.debug;

import com.android.ienjoy.app.data.entities.VideoSource;

import kotlin.jvm.internal.Intrinsics;
public final class SourceDebugState {
    /**
     * Text from the input box; ControllerAction branches on it and strips a "find:" or "play:"
     * prefix. Both the constructor and copy$default reject null.
     */
    public final String inputContent;
    /**
     * Set to true by ControllerAction when a run starts, and back to false by the reset jobs
     * passed to launchWithTimeout.
     */
    public final boolean loadingState;
    /**
     * Drives the help bottom sheet in SourceDebugScreen.
     */
    public final boolean openDialog;
    /**
     * The constructor does not check it, but copy$default and hashCode both need it non-null.
     */
    public final VideoSource source;

    public SourceDebugState(VideoSource source, boolean loadingState, String inputContent, boolean openDialog) {
        Intrinsics.checkNotNullParameter(inputContent, "inputContent");
        this.source = source;
        this.loadingState = loadingState;
        this.inputContent = inputContent;
        this.openDialog = openDialog;
    }

    // Bit 1 of the mask keeps the source, bits 2, 4 and 8 keep the other fields
    public static SourceDebugState copy$default(SourceDebugState sourceDebugState, boolean loadingState, String inputContent, boolean openDialog, int mask) {
        // With mask 13 (1 | 4 | 8) only loadingState takes the argument, as in the reset jobs.
        // With mask 11 (1 | 2 | 8) only inputContent does, as in the prefix rewrite. An argument
        // whose bit is set is ignored, so callers pass null or false there.
        VideoSource source;
        if ((mask & 1) != 0) {
            source = sourceDebugState.source;
        } else {
            // A mask without bit 1 leaves source null, and the check below then throws.
            source = null;
        }
        if ((mask & 2) != 0) {
            loadingState = sourceDebugState.loadingState;
        }
        if ((mask & 4) != 0) {
            inputContent = sourceDebugState.inputContent;
        }
        boolean newOpenDialog = (mask & 8) != 0 ? sourceDebugState.openDialog : openDialog;
        // getClass() dereferences the receiver, so a null state fails here before any copy is
        // built.
        sourceDebugState.getClass();
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(inputContent, "inputContent");
        return new SourceDebugState(source, loadingState, inputContent, newOpenDialog);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourceDebugState)) {
            return false;
        }
        SourceDebugState sourceDebugState = (SourceDebugState) other;
        if (!Intrinsics.areEqual(this.source, sourceDebugState.source) || this.loadingState != sourceDebugState.loadingState || !Intrinsics.areEqual(this.inputContent, sourceDebugState.inputContent) || this.openDialog != sourceDebugState.openDialog) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash over the four fields, with 1231 and 1237 for the booleans as in
        // Boolean.hashCode. States that are equal under equals get the same hash.
        int hashCode = (this.source.hashCode() * 31 + (this.loadingState ? 1231 : 1237)) * 31;
        return (hashCode + this.inputContent.hashCode()) * 31 + (this.openDialog ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "SourceDebugState(source=" + this.source + ", loadingState=" + this.loadingState + ", inputContent=" + this.inputContent + ", openDialog=" + this.openDialog + ")";
    }
}
