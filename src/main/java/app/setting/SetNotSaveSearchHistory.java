/*
 * Setting intent that carries the new value for the do-not-save-search-history flag; two instances
 * are equal when that flag matches.
 */
package app.setting;

public final class SetNotSaveSearchHistory implements SettingIntent {
    public final boolean data;

    public SetNotSaveSearchHistory(boolean data) {
        this.data = data;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetNotSaveSearchHistory)) {
            return false;
        }
        return this.data == ((SetNotSaveSearchHistory) obj).data;
    }

    public int hashCode() {
        int i;
        // Uses the same 1231/1237 pair as Boolean.hashCode, which agrees with equals comparing
        // only data.
        if (this.data) {
            i = 1231;
        } else {
            i = 1237;
        }
        return i;
    }

    public String toString() {
        return "SetNotSaveSearchHistory(data=" + this.data + ")";
    }
}
