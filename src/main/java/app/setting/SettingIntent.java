/*
 * Common type for the setting intents SetAutoRefresh and SetNotSaveSearchHistory.
 */
package app.setting;

public interface SettingIntent {
}
