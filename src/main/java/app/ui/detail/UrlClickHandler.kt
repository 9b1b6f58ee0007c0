/*
 * On a tap whose character carries a "url" annotation, asks the view model to show the
 * open-browser tip. Taps elsewhere do nothing.
 */
package app.ui.detail

import androidx.compose.ui.text.AnnotatedString
import com.android.ienjoy.app.ui.detail.DetailViewModel

class UrlClickHandler(
    private val text: AnnotatedString,
    private val viewModel: DetailViewModel,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        text.getStringAnnotations(
            "url",
            offset,
            offset
        ).firstOrNull()?.apply {
            // Only the annotation's presence matters here; its URL value is not read.
            viewModel.handleEvent(ChangeOpenBrowserTipState(true))
        }
    }
}
