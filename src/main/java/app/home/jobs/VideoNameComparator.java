/*
 * Comparator for Video objects, ordered by getName through compareValues, which puts a null name
 * before any non-null one and otherwise uses the names' natural order.
 */
package app.home.jobs;

import com.android.ienjoy.app.data.entities.Video;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
/**
 * kind 0 and 1 compare Video names.
 */
public final class VideoNameComparator implements Comparator {
    // Selects which ordering compare() applies
    public final int kind;

    public VideoNameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Every kind value, including ones other than 0 and 1, reaches the same name comparison,
        // so the ordering does not depend on kind.
        switch (this.kind) {
            case 0:
                return ComparisonsKt.compareValues(((Video) obj).getName(), ((Video) obj2).getName());
            case 1:
            default:
                return ComparisonsKt.compareValues(((Video) obj).getName(), ((Video) obj2).getName());
        }
    }
}
