package app.dlna

import kotlinx.coroutines.flow.FlowCollector
import java.io.File

// Drops the partial file and reports the failure downstream
suspend fun FlowCollector<SearchState>.onDownloadFailed(file: File, error: Throwable) {
    file.delete()
    emit(SearchFailed(error))
}
