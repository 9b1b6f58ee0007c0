package app.home.jobs;

import com.android.ienjoy.app.data.entities.Video;

import java.util.Comparator;

/**
 * kind 0 and 1 compare Video names. Any other kind casts both elements to u6a6.u5d6_2, so Videos
 * cannot be used there.
 */
public final class VideoNameComparator implements Comparator {
    // Selects which ordering compare() applies
    public final int kind;

    public VideoNameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return u63a.u5d1.ׯ(((Video) obj).getName(), ((Video) obj2).getName());
            case 1:
                return u63a.u5d1.ׯ(((Video) obj).getName(), ((Video) obj2).getName());
            default:
                return u63a.u5d1.ׯ(((u6a6.u5d6_2) obj).א, ((u6a6.u5d6_2) obj2).א);
        }
    }
}
