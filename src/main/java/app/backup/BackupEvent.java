/*
 * Marker interface implemented by Backup, Restore and the Change event classes; it declares no
 * members.
 */
package app.backup;

public interface BackupEvent {}
