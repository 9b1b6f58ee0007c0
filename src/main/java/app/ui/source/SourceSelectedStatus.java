/*
 * Immutable ListEvent carrying an isEnable flag; two instances are equal exactly when their flags
 * match.
 */
package app.ui.source;

public final class SourceSelectedStatus implements ListEvent {
    public final boolean isEnable;

    public SourceSelectedStatus(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourceSelectedStatus)) {
            return false;
        }
        return this.isEnable == ((SourceSelectedStatus) other).isEnable;
    }

    public int hashCode() {
        // Yields 1231 when isEnable is true and 1237 when false.
        return Boolean.hashCode(this.isEnable);
    }

    public String toString() {
        return "SourceSelectedStatus(isEnable=" + this.isEnable + ")";
    }
}
