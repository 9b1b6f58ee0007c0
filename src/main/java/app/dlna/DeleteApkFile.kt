/*
 * Deletes the file if it exists, then always emits SearchStart.INSTANCE.
 */
package app.dlna

import kotlinx.coroutines.flow.FlowCollector
import java.io.File

suspend fun FlowCollector<SearchState>.deleteApkFile(file: File) {
    if (file.exists()) {
        file.delete()
    }
    emit(SearchStart.INSTANCE)
}
