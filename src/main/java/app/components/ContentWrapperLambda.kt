package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.android.ienjoy.app.player.ui.section

internal class ContentWrapperLambda(
    private val kind: Int,
    private val modifier: Modifier,
    private val weight: Float,
    private val content: Any,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // kind 0 expects content to be a String; every other kind expects a (Float) -> Unit, or
        // the cast throws.
        when (kind) {
            0 -> HtmlView(modifier, content as String, weight)
            else -> {
                val block = content as (Float) -> Unit
                section(modifier, weight, block)
            }
        }
    }
}
