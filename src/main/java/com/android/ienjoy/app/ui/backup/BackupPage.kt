/*
 * Shows a backup-and-restore screen where the user picks a storage folder with the system folder
 * picker, then backs up into it or restores from it. The screen reads its state from
 * BackupViewModel: the saved folder URI, the dialog flag and the tip message. Every user action
 * goes back to the model as an event through onEvent. All three pickers follow the same path: keep
 * read and write permission on the chosen folder, then send Backup, Restore or ChangeBackupPath.
 * Backup and restore reuse the saved folder while it is writable; restore first needs a
 * confirmation dialog.
 */
package com.android.ienjoy.app.ui.backup

import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.android.ienjoy.app.R
import app.backup.Backup
import app.backup.ChangeBackupPath
import app.backup.ChangeOpenDialog
import app.backup.ChangeTipState
import app.backup.Restore
import app.components.AppColumn
import app.components.CustomTopBar
import app.components.TipEffect
import app.components.popupDialogWithText
import app.components.selectTextItem
import app.components.TextTitle
import java.io.File

@Composable
fun BackupScreen(
    onBackClick: () -> Unit,
    model: BackupViewModel = viewModel()
) {
    // Collecting with the lifecycle stops state updates while the screen is not at least started.
    val state by model.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    val backupLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocumentTree(),
        onResult = { uri: Uri? ->
            if (uri != null) {
                // Keeping the grant across restarts lets later taps reuse the stored folder URI
                // without opening the picker again. A null uri means the picker was cancelled, so
                // no event is sent.
                context.contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                model.onEvent(Backup(context, uri))
            }
        }
    )

    val restoreLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocumentTree(),
        onResult = { uri: Uri? ->
            if (uri != null) {
                // This uses the same grant as the backup picker, but the chosen folder goes
                // straight to Restore.
                context.contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                model.onEvent(Restore(context, uri))
            }
        }
    )

    val pathLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocumentTree(),
        onResult = { uri: Uri? ->
            if (uri != null) {
                context.contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                // This only records the new folder; no backup or restore starts from this picker.
                model.onEvent(ChangeBackupPath(uri))
            }
        }
    )

    AppColumn() {
        CustomTopBar(
            title = stringResource(id = R.string.backup_restore_manage),
            true,
            onBack = onBackClick
        )

        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            /**
             * 备份与还原
             */
            TextTitle(R.string.backup_local)

            // Turns the tree URI's last segment ("primary:..." / "home:...") into a readable storage path
            var backupPath = state.backupPath?.let { Uri.parse(it) }?.lastPathSegment?.let { lastPathSegment ->
                val list = lastPathSegment.split(":")
                val absolutePath = Environment.getExternalStorageDirectory().absolutePath
                // For example, the segment "primary:Backup/app" splits into ["primary",
                // "Backup/app"] and becomes the external storage root plus "/Backup/app". A
                // missing part gives null, and equals on null returns false, so that case falls
                // through to the next check.
                if (list.getOrNull(0).equals("primary")) {
                    absolutePath + File.separator + list.getOrNull(1)
                } else if (list.getOrNull(0).equals("home")) {
                    // For example, "home:notes" becomes the external storage root, then
                    // "Documents", then "notes", joined with the path separator.
                    arrayOf(absolutePath, "Documents", list.getOrNull(1)).joinToString(File.separator)
                } else {
                    // A segment from any other volume is shown unchanged.
                    lastPathSegment
                }
            }


            /**
             * 备份目录
             */
            selectTextItem(
                icon = R.drawable.ic_link,
                title = stringResource(id = R.string.backup_path),
                onClick = {
                    pathLauncher.launch(state.backupPath?.toUri())
                },
                subtitle = backupPath,
                showArrow = true
            )

            /**
             * 备份
             */
            selectTextItem(
                icon = R.drawable.ic_save,
                title = stringResource(id = R.string.backup_title),
                onClick = {
                    val backupPath = state.backupPath

                    if (backupPath != null) {

                        // If fromTreeUri returns null or the folder can no longer be written, the
                        // case counts as not writable. The picker then opens at the saved folder
                        // so the user can grant access again.
                        val documentFile = DocumentFile.fromTreeUri(context, backupPath.toUri())
                        val canWrite = documentFile?.canWrite() ?: false
                        if (canWrite) {
                            model.onEvent(Backup(context, backupPath.toUri()))
                        } else {
                            backupLauncher.launch(backupPath.toUri())
                        }

                    } else {
                        // With no saved folder, the picker opens at its default location.
                        backupLauncher.launch(null)
                    }
                },
                showArrow = true
            )

            /**
             * 还原
             */
            selectTextItem(
                icon = R.drawable.ic_restore,
                title = stringResource(id = R.string.restore_title),
                onClick = {
                    model.onEvent(ChangeOpenDialog(true))
                },
                showArrow = true
            )

            // The dialog stays shown while openDialog is true; the dismiss callback sends
            // ChangeOpenDialog(false) to hide it.
            if (state.openDialog) {
                popupDialogWithText(
                    {
                        model.onEvent(ChangeOpenDialog(false))
                    },
                    titleResource = stringResource(id = R.string.restore_confirm_tips),
                    true,
                    R.string.confirm_btn,
                    {
                        val backupPath = state.backupPath

                        if (backupPath != null) {

                            // This is the same writability check as for backup. A folder that
                            // fails it is passed to the restore picker so access can be granted
                            // again before restoring.
                            val documentFile = DocumentFile.fromTreeUri(context, backupPath.toUri())
                            val canWrite = documentFile?.canWrite() ?: false
                            if (canWrite) {
                                model.onEvent(Restore(context, backupPath.toUri()))
                            } else {
                                restoreLauncher.launch(backupPath.toUri())
                            }

                        } else {
                            // With no saved folder, the restore picker opens at its default
                            // location.
                            restoreLauncher.launch(null)
                        }
                    }
                )
            }

        }

    }

    // The tip shows only while tipState is set and a message exists, which is what makes the
    // non-null assertion hold. The callback sends ChangeTipState to clear the tip state.
    if (state.tipState && state.message != null) {
        TipEffect(state.message!!) {
            model.onEvent(ChangeTipState())
        }
    }


}
