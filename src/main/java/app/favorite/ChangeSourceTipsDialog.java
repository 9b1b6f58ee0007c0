package app.favorite;

/**
 * Closes the source tips dialog. The state is always false, so all instances are equal.
 */
public final class ChangeSourceTipsDialog implements FavoriteAction {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeSourceTipsDialog)) {
            return false;
        }
        // Any other instance is equal, since this class has no fields to compare.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1237;
    }

    @Override
    public final String toString() {
        return "ChangeSourceTipsDialog(state=false)";
    }
}
