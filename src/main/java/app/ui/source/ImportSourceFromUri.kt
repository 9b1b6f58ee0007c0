/*
 * Imports sources from a file URI: first switches the UI to a loading import dialog, then reads
 * the text and hands it to restoreSources, or marks the import as failed.
 */
package app.ui.source

import android.content.Context
import android.net.Uri
import app.toast.ContextUtils
import com.android.ienjoy.app.ui.source.SourceViewModel
import kotlinx.coroutines.flow.update

internal suspend fun importSourceFromUri(
    sourceViewModel: SourceViewModel,
    context: Context,
    uri: Uri,
) {
    sourceViewModel.uiState.update {
        it.copy(
            openDialog = false,
            importSourceState = LoadingState.Instance,
            importSourceDialog = true,
            errorMsg = null,
        )
    }
    runCatching { ContextUtils.readUriText(context, uri) }.onSuccess { json ->
        sourceViewModel.restoreSources(json)
    }.onFailure {
        // A read failure sets the error state with no message.
        sourceViewModel.uiState.update { it.copy(importSourceState = ErrorState.Instance, errorMsg = null) }
    }
}
