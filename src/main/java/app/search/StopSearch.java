/*
 * A field-free search action reached through the shared INSTANCE. equals accepts any StopSearch,
 * so even a separately built instance compares equal, and hashCode is a fixed constant.
 */
package app.search;

public final class StopSearch implements SearchAction {
    public static final StopSearch INSTANCE = new StopSearch();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StopSearch)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1565032383;
    }

    @Override
    public final String toString() {
        return "StopSearch";
    }
}
