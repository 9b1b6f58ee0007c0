/*
 * Holds immutable state made of two flags, a message and a backup path, where the two strings may
 * be null. An update goes through copy, which builds a fresh instance. equals and hashCode compare
 * all four fields, and two null strings count as equal.
 */
package app.backup;

import kotlin.jvm.internal.Intrinsics;
public final class BackupState {
    public final boolean openDialog;
    public final boolean tipState;
    public final String message;
    public final String backupPath;

    /**
     * Unlike AboutState, no field is null-checked here, so message and backupPath may both be
     * null.
     */
    public BackupState(boolean openDialog, boolean tipState, String message, String backupPath) {
        this.openDialog = openDialog;
        this.tipState = tipState;
        this.message = message;
        this.backupPath = backupPath;
    }

    // Each set bit of mask takes the value from backupState instead of the argument
    public static BackupState copy(BackupState backupState, boolean openDialog, boolean tipState, String message,
            String backupPath, int mask) {
        // For example, mask 3 keeps both flags from backupState and takes message and backupPath
        // from the arguments; passing null there clears them.
        boolean newOpenDialog = (mask & 1) != 0 ? backupState.openDialog : openDialog;
        boolean newTipState = (mask & 2) != 0 ? backupState.tipState : tipState;
        String newMessage = (mask & 4) != 0 ? backupState.message : message;
        String newBackupPath = (mask & 8) != 0 ? backupState.backupPath : backupPath;
        // When mask is 0 nothing from backupState is read above, so this is where a null
        // backupState throws NullPointerException.
        backupState.getClass();
        return new BackupState(newOpenDialog, newTipState, newMessage, newBackupPath);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BackupState)) {
            return false;
        }
        BackupState other = (BackupState) o;
        if (openDialog != other.openDialog) {
            return false;
        }
        if (tipState != other.tipState) {
            return false;
        }
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(backupPath, other.backupPath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = ((openDialog ? 1231 : 1237) * 31 + (tipState ? 1231 : 1237)) * 31;
        String currentMessage = message;
        // Each null string adds 0, so two states with equal flags and null message and path hash
        // the same.
        int withMessage = (result + (currentMessage == null ? 0 : currentMessage.hashCode())) * 31;
        String currentBackupPath = backupPath;
        return withMessage + (currentBackupPath != null ? currentBackupPath.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BackupState(openDialog=" + openDialog + ", tipState=" + tipState + ", message=" + message
                + ", backupPath=" + backupPath + ")";
    }
}
