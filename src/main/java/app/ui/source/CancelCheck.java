/*
 * Stateless list event exposed as the shared Instance.
 */
package app.ui.source;

public final class CancelCheck implements ListEvent {
    public static final CancelCheck Instance = new CancelCheck();

    /**
     * Equality is by type alone, so any CancelCheck, even one built with the implicit public
     * constructor, equals Instance and shares its fixed hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CancelCheck)) {
            return false;
        }
        CancelCheck other = (CancelCheck) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1729172023;
    }

    @Override
    public final String toString() {
        return "CancelCheck";
    }

}
