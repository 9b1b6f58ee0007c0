/*
 * Action wrapping a single boolean state, compared and hashed by that value alone.
 */
package app.importsource;

public final class ChangeHelpDialogState implements ImportSourceAction {
    public final boolean state;

    public ChangeHelpDialogState(boolean z) {
        this.state = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeHelpDialogState)) {
            return false;
        }
        return this.state == ((ChangeHelpDialogState) obj).state;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode returns for true and false, so this matches
        // Boolean.valueOf(state).hashCode().
        return this.state ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ChangeHelpDialogState(state=").append(this.state).append(")").toString();
    }
}
