package app.backup

/**
 * Kotlin form of BackupState.copy: every field not named keeps its current value. The callers
 * name tipState (the busy tip of a running backup or restore) backup.
 */
fun BackupState.copy(
    openDialog: Boolean = this.openDialog,
    backup: Boolean = this.tipState,
    message: String? = this.message,
    backupPath: String? = this.backupPath,
) = BackupState(openDialog, backup, message, backupPath)
