package app.ui.source;

import sharing.ShareSuccessCallback;

/**
 * Event carrying the share callback. Equality and hash delegate to that callback object.
 */
public final class ShareSelectedResult implements ListEvent {
    public final u691.u5d2_2 success;

    public ShareSelectedResult(ShareSuccessCallback success) {
        this.success = success;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareSelectedResult)) {
            return false;
        }
        ShareSelectedResult shareSelectedResult = (ShareSelectedResult) other;
        if (u63a.u5d1.ז(this.success, shareSelectedResult.success)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Dereferences success, so this event needs a non-null callback to be hashed.
        return this.success.hashCode();
    }

    public String toString() {
        return "ShareSelected(success=" + this.success + ")";
    }
}
