/*
 * Acts as a one-argument function whose behaviour depends on variant. For 0 or 1, the argument is
 * cast to LazyListScope and a single item is added: an HtmlView that renders a bundled asset with
 * 16dp padding. For any other variant, the argument is cast to File and shared through the system
 * chooser. If the argument's type does not match the variant, the cast throws ClassCastException.
 */
package app.about

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import app.components.HtmlView
import app.toast.ContextUtils
import com.android.ienjoy.app.R
import java.io.File

/**
 * LazyColumn 构建内容Lambda
 *
 * variant：0 免责声明，1 开源协议，其他 分享本地文件
 */
class AboutListContent(private val context: Context, private val variant: Int) : ((Any) -> Unit) {

    /**
     * Only reached for variants 0 and 1. A variant of 0 renders disclaimer.md, and every other
     * value falls through to open_source.md, so variant 1 shows the license text.
     */
    private fun LazyListScope.invoke() {
        when (variant) {
            0 -> item {
                HtmlView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    html = ContextUtils.readAssetText(context, "disclaimer.md"),
                    textSize = 16f
                )
            }

            else -> item {
                HtmlView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    html = ContextUtils.readAssetText(context, "open_source.md"),
                    textSize = 16f
                )
            }
        }
    }

    //用来分享本地文件
    private fun contact(file: File) {
        // The authority must match a FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, "com.android.ienjoy.app.fileProvider", file)
        val build = ShareCompat.IntentBuilder(context)
            .setType("text/*")
            .addStream(uri)
            .setChooserTitle(R.string.source_selected_share)
        build.startChooser()
    }

    override fun invoke(args: Any) {
        when (variant) {
            0, 1 -> {
                (args as LazyListScope).invoke()
            }

            else -> {
                contact((args as File))
            }
        }
    }
}
