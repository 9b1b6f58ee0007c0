/*
 * Detail event that carries the clicked PlayUrl. The constructor rejects null, so equality,
 * hashing and toString delegate to that PlayUrl without null handling.
 */
package app.ui.detail;

import com.android.ienjoy.app.data.entities.PlayUrl;


import kotlin.jvm.internal.Intrinsics;
public final class PlayUrlClickEvent implements DetailEvent {
    public final PlayUrl playUrl;

    public PlayUrlClickEvent(PlayUrl playUrl) {
        Intrinsics.checkNotNullParameter(playUrl, "playUrl");
        this.playUrl = playUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayUrlClickEvent)) {
            return false;
        }
        PlayUrlClickEvent playUrlClickEvent = (PlayUrlClickEvent) obj;
        if (!Intrinsics.areEqual(this.playUrl, playUrlClickEvent.playUrl)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // This is consistent with equals because both rely only on playUrl, so events with equal
        // PlayUrls hash alike.
        return this.playUrl.hashCode();
    }

    public final String toString() {
        return "PlayUrlClick(playUrl=" + this.playUrl + ")";
    }
}
