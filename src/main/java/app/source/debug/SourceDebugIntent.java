/*
 * Marker type with no members; ChangeOpenDialogState and SetKeyword implement it as debug screen
 * intents.
 */
package app.source.debug;

public interface SourceDebugIntent {
}
