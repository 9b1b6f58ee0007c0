/*
 * Activity-result callback that, given a non-null Uri, takes a persistable read-and-write grant on
 * it and then passes it to the view model to import or export sources. caseIndex 0 imports from
 * the local file, 1 exports with the flag false and any other index exports with the flag true. A
 * null Uri, as an activity result returns when the user cancels, does nothing in every branch.
 */
package app.ui.source

import com.android.ienjoy.app.ui.source.SourceViewModel
import android.content.Context
import android.content.Intent
import android.net.Uri

class UriImportHandler(
    private val context: Context,
    private val viewModel: SourceViewModel,
    private val uiContext: Context,
    private val caseIndex: Int,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        when (caseIndex) {
            0 -> if (uri != null) {
                // The grant is taken before the action is sent so the Uri stays usable after this
                // callback returns; the grant goes through context, while the action gets
                // uiContext.
                context.contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                viewModel.handleAction(
                    ImportSourcesFromLocal(
                        uiContext,
                        uri
                    )
                )
            }
            1 -> if (uri != null) {
                context.contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                // The boolean third argument is the only difference from the fallback branch.
                viewModel.handleAction(
                    ExportSources(
                        uiContext,
                        uri,
                        false
                    )
                )
            }
            else -> if (uri != null) {
                context.contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                viewModel.handleAction(
                    ExportSources(
                        uiContext,
                        uri,
                        true
                    )
                )
            }
        }
    }
}
