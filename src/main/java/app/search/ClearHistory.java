/*
 * A field-free search action reached through the shared INSTANCE. equals accepts any ClearHistory,
 * so even a separately built instance compares equal, and hashCode is a fixed constant.
 */
package app.search;

public final class ClearHistory implements SearchAction {
    public static final ClearHistory INSTANCE = new ClearHistory();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClearHistory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 430183358;
    }

    @Override
    public final String toString() {
        return "ClearHistory";
    }
}
