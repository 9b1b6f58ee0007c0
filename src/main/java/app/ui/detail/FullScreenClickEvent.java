/*
 * Data-free event for the full-screen button, used through INSTANCE. Every FullScreenClickEvent
 * equals every other and hashes to one constant.
 */
package app.ui.detail;

public final class FullScreenClickEvent implements DetailEvent {
    public static final FullScreenClickEvent INSTANCE = new FullScreenClickEvent();

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FullScreenClickEvent);
    }

    public final int hashCode() {
        return -942403092;
    }

    public final String toString() {
        return "FullScreenBtnClick";
    }
}
