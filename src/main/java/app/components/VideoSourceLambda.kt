/*
 * Renders one of three row or dialog composables chosen by kind, casting first, second and action
 * to that branch's argument types while passing enabled and index through unchanged.
 */
package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.android.ienjoy.app.data.entities.VideoSource

internal class VideoSourceLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val enabled: Boolean,
    private val index: Int,
    private val action: Any,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            // Only kind 0 expects action to be a Boolean callback; the other branches expect a
            // no-argument click handler.
            0 -> {
                val onChange = action as (Boolean) -> Unit
                ImportSourceItem(
                    first as Modifier,
                    second as VideoSource,
                    enabled,
                    index,
                    onChange,
                )
            }

            // Kind 1 and the fallback take the same shape of arguments and differ only in whether
            // second is a String or composable content.
            1 -> {
                val onClick = action as () -> Unit
                popupDialogWithText(
                    first as () -> Unit,
                    second as String,
                    enabled, index, onClick,
                )
            }

            else -> {
                val onClick = action as () -> Unit
                popupDialog(
                    first as () -> Unit,
                    second as @Composable () -> Unit, enabled, index, onClick,
                )
            }
        }
    }
}
