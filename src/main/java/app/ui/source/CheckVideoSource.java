/*
 * Stateless list event published through the shared Instance field.
 */
package app.ui.source;

public final class CheckVideoSource implements ListEvent {
    public static final CheckVideoSource Instance = new CheckVideoSource();

    /**
     * Equality is by type only, so any CheckVideoSource, including one made with the implicit
     * public constructor, equals Instance and returns the same fixed hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckVideoSource)) {
            return false;
        }
        CheckVideoSource other = (CheckVideoSource) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1587958683;
    }

    @Override
    public final String toString() {
        return "CheckVideoSource";
    }

}
