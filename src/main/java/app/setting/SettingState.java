/*
 * Immutable value for the settings screen that holds its two toggles and compares them field by
 * field.
 */
package app.setting;

public final class SettingState {
    public final boolean autoRefresh;
    public final boolean notSaveSearchHistory;

    public SettingState(boolean autoRefresh, boolean notSaveSearchHistory) {
        this.autoRefresh = autoRefresh;
        this.notSaveSearchHistory = notSaveSearchHistory;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingState)) {
            return false;
        }
        SettingState settingState = (SettingState) obj;
        return this.autoRefresh == settingState.autoRefresh && this.notSaveSearchHistory == settingState.notSaveSearchHistory;
    }

    public int hashCode() {
        // Each boolean maps to 1231 or 1237 as in Boolean.hashCode, and autoRefresh is weighted by
        // 31; for example, both true gives 1231 * 31 + 1231 = 39392.
        return (this.autoRefresh ? 1231 : 1237) * 31 + (this.notSaveSearchHistory ? 1231 : 1237);
    }

    public String toString() {
        return "SettingState(autoRefresh=" + this.autoRefresh + ", notSaveSearchHistory=" + this.notSaveSearchHistory + ")";
    }
}
