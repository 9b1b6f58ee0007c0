/*
 * Keeps a four-field BackupState in a MutableStateFlow, exposed read-only as state, and starts
 * BackupPathLoader on the IO dispatcher as soon as it is built. onEvent updates the first two
 * fields with compare-and-set loops and hands URI work to background jobs. importBackup runs
 * BackupPathSaver, and backup or restore events run it alongside an export or restore job. Every
 * job runs in viewModelScope and receives this view model.
 */
package com.android.ienjoy.app.ui.backup;

import android.net.Uri;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.backup.Backup;
import app.backup.BackupEvent;
import app.backup.BackupExportJob;
import app.backup.BackupPathLoader;
import app.backup.BackupPathSaver;
import app.backup.BackupState;
import app.backup.ChangeBackupPath;
import app.backup.ChangeOpenDialog;
import app.backup.ChangeTipState;
import app.backup.Restore;
import app.backup.RestoreBackupJob;




import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
@StabilityInferred(parameters = 0)
public final class BackupViewModel extends ViewModel {
    public final MutableStateFlow<BackupState> uiState;
    public final StateFlow<BackupState> state;

    public BackupViewModel() {
        // Both flags start false and the last two fields start null.
        BackupState backupState = new BackupState(false, false, null, null);
        MutableStateFlow<BackupState> mutableState = StateFlowKt.MutableStateFlow(backupState);
        this.uiState = mutableState;
        this.state = FlowKt.asStateFlow(mutableState);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new BackupPathLoader(this).invoke(scope, continuation));
    }

    /**
     * Each call launches its own coroutine; nothing here waits for it or cancels an earlier one.
     */
    public final void importBackup(Uri uri) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new BackupPathSaver(this, uri).invoke(continuation));
    }

    public final void onEvent(BackupEvent backupEvent) {
        MutableStateFlow mutableState2;
        if (backupEvent instanceof ChangeOpenDialog) {
            BackupState backupState;
            // retry until the state update is applied atomically
            do {
                mutableState2 = this.uiState;
                backupState = (BackupState) mutableState2.getValue();
            } while (!mutableState2.compareAndSet(backupState, BackupState.copy(backupState, ((ChangeOpenDialog) backupEvent).open, false, null, null, 14)));
        } else if (backupEvent instanceof ChangeTipState) {
            BackupState backupState2;
            do {
                mutableState2 = this.uiState;
                backupState2 = (BackupState) mutableState2.getValue();
            } while (!mutableState2.compareAndSet(backupState2, BackupState.copy(backupState2, false, false, null, null, 13)));
        } else if (backupEvent instanceof Backup) {
            Uri uri = ((Backup) backupEvent).uri;
            // The path save and the export job below are two separate coroutines, so neither waits
            // for the other and they may finish in either order.
            importBackup(uri);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> new BackupExportJob(((Backup) backupEvent).context, uri, this).invoke(continuation));
        } else if (backupEvent instanceof Restore) {
            Uri uri2 = ((Restore) backupEvent).uri;
            // Same pattern as Backup: the path save and the restore job start as parallel
            // coroutines.
            importBackup(uri2);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> new RestoreBackupJob(((Restore) backupEvent).context, uri2, this).invoke(continuation));
        } else if (backupEvent instanceof ChangeBackupPath) {
            importBackup(((ChangeBackupPath) backupEvent).uri);
        }
    }
}
