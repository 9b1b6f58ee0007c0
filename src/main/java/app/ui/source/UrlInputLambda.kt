/*
 * Confirm callback for a text input: mode 0 hides the keyboard and sends UpdateSourceGroup with
 * groupStr, while any other mode checks networkSourceUrl before sending ImportSourcesFromUrl.
 */
package app.ui.source

import android.util.Patterns
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.source.SourceViewModel

/**
 * mode 0: 保存分组；其他: 从网络地址导入
 */
class UrlInputLambda(
    private val keyboardController: SoftwareKeyboardController?,
    private val sourceViewModel: SourceViewModel,
    private val uiState: State<SourceUiState>,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        // The group text is sent without any check, even when empty.
        if (mode == 0) {
            keyboardController?.hide() // 隐藏键盘
            sourceViewModel.handleAction(
                UpdateSourceGroup(uiState.value.groupStr)
            )
        } else {
            // The URL must be non-empty, match Patterns.WEB_URL and start with http in any letter
            // case; a host typed without a scheme can pass WEB_URL but fails the prefix test and
            // gets ShowErrorMsg, with the keyboard left open.
            if (uiState.value.networkSourceUrl.isNotEmpty() &&
                Patterns.WEB_URL.matcher(uiState.value.networkSourceUrl).matches() &&
                (uiState.value.networkSourceUrl.startsWith(
                    "http",
                    ignoreCase = true
                ) ||
                        uiState.value.networkSourceUrl.startsWith("https", ignoreCase = true))
            ) {
                keyboardController?.hide() // 隐藏键盘
                sourceViewModel.handleAction(
                    ImportSourcesFromUrl(uiState.value.networkSourceUrl)
                )
            } else {
                sourceViewModel.handleAction(ShowErrorMsg(R.string.url_empty_or_format_error))
            }
        }
    }
}
