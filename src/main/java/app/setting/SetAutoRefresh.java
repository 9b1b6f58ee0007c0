/*
 * Setting intent that carries the new value for the auto-refresh setting; two instances are equal
 * when that value matches.
 */
package app.setting;

public final class SetAutoRefresh implements SettingIntent {
    public final boolean data;

    public SetAutoRefresh(boolean data) {
        this.data = data;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetAutoRefresh)) {
            return false;
        }
        return this.data == ((SetAutoRefresh) obj).data;
    }

    public int hashCode() {
        int i;
        // 1231 and 1237 are the values Boolean.hashCode returns, so equal intents hash alike.
        if (this.data) {
            i = 1231;
        } else {
            i = 1237;
        }
        return i;
    }

    public String toString() {
        return "SetAutoRefresh(data=" + this.data + ")";
    }
}
