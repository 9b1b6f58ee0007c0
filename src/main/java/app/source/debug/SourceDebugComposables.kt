package app.source.debug

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.R

/**
 * The help icon of the debug screen's top bar (ClearHistoryRequested.lambda1).
 */
object SourceComposables {
    @JvmField
    val content: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_help),
            contentDescription = stringResource(R.string.help),
            tint = AppTheme.colors.iconTint,
        )
    }
}

/**
 * The help sheet's text, which SourceDebugScreen hands to BottomSheetDialog as its content: the
 * four kinds of input ControllerAction tells apart.
 */
object FilterVisibilityChanged {
    @JvmField
    val content: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "keyword: search with the search rule\n" +
                "http(s)://…: parse the detail page and its play lines\n" +
                "find:URL: parse the category list with the find rule\n" +
                "play:URL: run the play rule on the page",
            modifier = Modifier.padding(16.dp),
            color = AppTheme.colors.text,
        )
    }
}
