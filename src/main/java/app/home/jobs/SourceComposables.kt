package app.home.jobs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.ienjoy.app.R

/**
 * The label of the user guide's button on the empty home page (HomeComposables.composeLambda):
 * the button (HomeScreen's userGuide) opens the About page with its help links.
 */
object SourceComposables {
    @JvmField
    val sourceLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.help))
    }
}
