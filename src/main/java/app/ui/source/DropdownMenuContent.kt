/*
 * Builds the source screen's overflow menu as a ColumnScope extension on an instance, so the
 * caller constructs DropdownMenuContent with its coroutine scope, view model, result launchers and
 * observed source list, then invokes it inside a menu column. Each item hands its click to the
 * view model, either through helper actions or through coroutines launched in the given scope, and
 * the export item is shown only while the observed list is non-empty.
 */
package app.ui.source

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.source.SourceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the items of the source screen's menu. launcher opens a JSON document, launcher1 the QR
 * scanner, and launcher2 picks the folder that all sources are exported to.
 */
class DropdownMenuContent(private val scope: CoroutineScope, private val model: SourceViewModel, private val onDismiss: (() -> Unit)?, private val launcher: ManagedActivityResultLauncher<Array<String>, Uri?>, private val launcher1: ManagedActivityResultLauncher<Unit, String?>, private val state: State<List<*>>, private val launcher2: ManagedActivityResultLauncher<Uri?, Uri?>) {
    /**
     * As an operator extension on ColumnScope, it is called as instance() from inside a menu's
     * column lambda, and the items stack top to bottom in the order written here.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        DropdownMenuItem(
            text = {
                Text(text = stringResource(R.string.source_add_one))
            },
            onClick = {
                scope.launch {
                    // onDismiss is nullable, so the lambda handed on uses a safe call and does
                    // nothing when no dismiss callback was given.
                    delayedRefresh(model) { onDismiss?.invoke() }
                }
            }
        )
        // The import and export items both use FilePickerAction and differ only by launcher and
        // the last argument, 0 here and 1 for export.
        DropdownMenuItem(
            text = {
                Text(text = stringResource(R.string.source_import_file))
            },
            onClick = FilePickerAction(model, launcher as ManagedActivityResultLauncher<Array<String>?, Uri?>, 0)
        )
        DropdownMenuItem(
            text = {
                Text(text = stringResource(R.string.source_import_online))
            },
            onClick = SourceActionHandler(model, 5)
        )
        DropdownMenuItem(
            text = {
                Text(text = stringResource(R.string.scan_qrcode_import_source))
            },
            onClick = {
                @Suppress("UNCHECKED_CAST")
                scope.launch(block = SourceLaunchCoroutine(model, launcher1, null) as suspend CoroutineScope.() -> Unit)
            }
        )
        // Reading state.value here subscribes this composable to the list, so the export item
        // appears or disappears on recomposition as sources are added or removed, and with an
        // empty list it is left out.
        if (state.value.isNotEmpty()) {
            DropdownMenuItem(
                text = {
                    Text(text = stringResource(R.string.source_export_file))
                },
                onClick = FilePickerAction(model, launcher2 as ManagedActivityResultLauncher<Array<String>?, Uri?>, 1)
            )
        }
        DropdownMenuItem(
            text = {
                Text(text = stringResource(R.string.source_group_manage))
            },
            onClick = SourceActionHandler(model, 6)
        )
    }
}
