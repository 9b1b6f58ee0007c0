package app.ui.source

import android.content.Context
import android.net.Uri
import com.android.ienjoy.app.utils.readUriText
import kotlinx.coroutines.flow.update

internal suspend fun importSourceFromUri(
    sourceViewModel: SourceViewModel,
    context: Context,
    uri: Uri,
) {
    // Closes the dialog and clears the earlier import message before the read starts.
    sourceViewModel.uiState.update {
        it.copy(
            showImportDialog = false,
            loadState = LoadingState,
            loading = true,
            importMessage = null,
        )
    }
    runCatching { context.readUriText(uri) }.onSuccess { json ->
        sourceViewModel.restoreSources(json)
    }.onFailure {
        // On a read failure restoreSources never runs, and only the error state is set.
        sourceViewModel.uiState.update { it.copy(loadState = ErrorState, importMessage = null) }
    }
}
