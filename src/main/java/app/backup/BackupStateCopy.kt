package app.backup

/**
 * Kotlin form of BackupState.copy: every field not named keeps its current value.
 */
fun BackupState.copy(
    openDialog: Boolean = this.openDialog,
    tipState: Boolean = this.tipState,
    message: String? = this.message,
    backupPath: String? = this.backupPath,
) = BackupState(openDialog, tipState, message, backupPath)
