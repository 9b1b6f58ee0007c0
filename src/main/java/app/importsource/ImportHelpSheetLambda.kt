/*
 * Builds the body of the import help sheet as three lines, each pairing a colored action label
 * with its explanation. Each line pushes a color span, appends the label, pops the span and then
 * appends the help text. Only the label takes the accent color, and the rest of the line uses the
 * overlay text color. The three labels are read at the top of the column.
 */
package app.importsource

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.R

val ImportHelpSheetLambda: @Composable ColumnScope.() -> Unit = {
    Column(
        Modifier.padding(16.dp),
        Arrangement.spacedBy(16.dp),
        Alignment.Start
    ) {
        // The labels are read before the try blocks below: a composable call can't sit in a try.
        val importLabel = stringResource(R.string.source_import)
        val updateLabel = stringResource(R.string.source_update)
        val skipLabel = stringResource(R.string.source_skip)
        Text(
            buildAnnotatedString {
                // pushStyle returns the index of the style; popping that index in finally closes
                // the span even if append throws, so the green never spreads into the text after
                // it.
                val pushedStyle = pushStyle(SpanStyle(Color(AppColors.green.toULong())))
                try {
                    append(importLabel)
                } finally {
                    pop(pushedStyle)
                }

                // Appended after the pop, so this text falls back to the Text's overlayText color.
                append(stringResource(R.string.source_import_help))
            },
            color = AppTheme.colors.overlayText
        )
        Text(
            buildAnnotatedString {
                // Same push, append and pop order as the line above, with cyan for the update
                // label.
                val pushedStyle = pushStyle(SpanStyle(Color(AppColors.cyan.toULong())))
                try {
                    append(updateLabel)
                } finally {
                    pop(pushedStyle)
                }

                append(stringResource(R.string.source_update_help))
            },
            color = AppTheme.colors.overlayText
        )
        Text(
            buildAnnotatedString {
                // Same order again, with red for the skip label.
                val pushedStyle = pushStyle(SpanStyle(Color(AppColors.red.toULong())))
                try {
                    append(skipLabel)
                } finally {
                    pop(pushedStyle)
                }

                append(stringResource(R.string.source_skip_help))
            },
            color = AppTheme.colors.overlayText
        )
    }
}
