package app.ui.source

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.android.ienjoy.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the items of the source screen's menu. launcher takes a MIME filter, launcher1 takes an
 * array of MIME filters, and launcher2 takes a suggested file name.
 */
class DropdownMenuContent(private val scope: CoroutineScope, private val model: SourceViewModel, private val onDismiss: (() -> Unit)?, private val launcher: ManagedActivityResultLauncher<String, *>, private val launcher1: ManagedActivityResultLauncher<Array<String>, *>, private val state: State<List<*>>, private val launcher2: ManagedActivityResultLauncher<String, *>) {
    @Composable
    fun ColumnScope.Content() {
        // The menu is dismissed before the add starts. The add runs in scope so it continues after
        // this click handler returns.
        DropdownMenuItem(
            text = {
                Text(text = stringResource(R.string.source_add_one))
            },
            onClick = {
                onDismiss?.invoke()
                scope.launch {
                    model.addSource()
                }
            }
        )
        DropdownMenuItem(
            text = {
                Text(text = stringResource(R.string.source_import_file))
            },
            onClick = {
                launcher.launch("*/*")
            }
        )
        DropdownMenuItem(
            text = {
                Text(text = stringResource(R.string.source_import_online))
            },
            onClick = {
                model.showImportOnlineDialog()
            }
        )
        DropdownMenuItem(
            text = {
                Text(text = stringResource(R.string.viewsource_import_one))
            },
            onClick = {
                scope.launch {
                    launcher1.launch(arrayOf("*/*"))
                }
            }
        )
        // Export is hidden while the list is empty. Reading state.value here makes the item appear
        // or disappear on recomposition as the list changes.
        if (state.value.isNotEmpty()) {
            DropdownMenuItem(
                text = {
                    Text(text = stringResource(R.string.source_export_file))
                },
                onClick = {
                    launcher2.launch(EXPORT_FILE_NAME)
                }
            )
        }
        DropdownMenuItem(
            text = {
                Text(text = stringResource(R.string.source_manage))
            },
            onClick = {
                model.showManageDialog()
            }
        )
    }
}
