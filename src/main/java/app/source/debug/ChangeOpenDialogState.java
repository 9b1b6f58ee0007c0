/*
 * Intent carrying one boolean for the debug screen's dialog flag; SourceDebugScreen dispatches it
 * with false when the help bottom sheet asks to close.
 */
package app.source.debug;

public final class ChangeOpenDialogState implements SourceDebugIntent {
    public final boolean state;

    public ChangeOpenDialogState(boolean state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeOpenDialogState)) {
            return false;
        }
        return this.state == ((ChangeOpenDialogState) other).state;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so equal intents
        // hash alike.
        return this.state ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ChangeOpenDialogState(state=").append(this.state).append(")").toString();
    }
}
