/*
 * A search action with no fields: any two instances compare equal, hashCode returns 1237, the
 * Boolean hash of false, and toString always prints state=false.
 */
package app.search;

// The state carried by this action is always false.
public final class ChangeOpenDialogState implements SearchAction {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeOpenDialogState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1237;
    }

    @Override
    public final String toString() {
        return "ChangeOpenDialogState(state=false)";
    }
}
