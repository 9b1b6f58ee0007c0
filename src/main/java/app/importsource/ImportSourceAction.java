/*
 * Marker interface with no members, implemented by AddImportSource, GetSourceList, SelectedAll and
 * similar action classes.
 */
package app.importsource;

public interface ImportSourceAction {
}
