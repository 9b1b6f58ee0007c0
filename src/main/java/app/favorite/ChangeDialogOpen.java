package app.favorite;

/**
 * Closes the remove dialog. The state is always false, so all instances are equal.
 */
public final class ChangeDialogOpen implements FavoriteAction {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeDialogOpen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash because all instances are equal; 1237 is Boolean.hashCode(false), matching
        // the fixed state.
        return 1237;
    }

    @Override
    public final String toString() {
        return "ChangeDialogOpen(state=false)";
    }
}
