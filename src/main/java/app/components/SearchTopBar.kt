/*
 * Draws a one-row search bar below the status bar. The row holds a back arrow, a rounded text
 * field with clear and search buttons laid over its right end, and optional trailing content. The
 * caller owns the text: the field shows query and reports each edit through onTextChange, so the
 * caller must pass the new value back as query for typing to appear. The keyboard Search action
 * and the search icon both hand the current query to onSearchClick.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.theme.AppTheme

@Composable
fun SearchTopBar(
    modifier: Modifier = Modifier,
    query: String = "",
    onTextChange: (String) -> Unit,
    onSearchClick: (String) -> Unit,
    onBackClick: (() -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null
) {
    // The caller's modifier is chained after the built-in background, size and padding through
    // then, so it adds to them rather than replacing them. End padding is 10.dp when there is no
    // trailing content and 2.dp when there is.
    Row(
        Modifier
            .background(AppTheme.colors.accent)
            .fillMaxWidth()
            .statusBarsPadding()
            .height(50.dp)
            .padding(start = 2.dp,

                end = if (trailingContent == null) 10.dp else 2.dp)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back button is always drawn; when onBackClick is null, tapping it does nothing.
        IconButton(
            content = {
                Icon(
                    Icons.AutoMirrored.Outlined.ArrowBack,
                    "",
                    tint = AppTheme.colors.onBackground,
                )
            },
            onClick = {
                onBackClick?.invoke()
            },
        )
        // weight(1f) gives this box all the width left after the back button and the trailing
        // content.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            // The 90.dp end padding keeps typed text out from under the icon row that is overlaid
            // on the field's right side.
            BasicTextField(
                value = query,
                onValueChange = onTextChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .background(AppTheme.colors.onBackground.copy(0.2f), CircleShape)
                    .padding(start = 16.dp, end = 90.dp),
                textStyle = LocalTextStyle.current.copy(color = AppTheme.colors.onBackground, fontSize = 14.sp),
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(onSearch = {
                    onSearchClick(query)
                }),
                maxLines = 1,
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // The decoration only centres the inner field vertically and adds no
                        // placeholder, so an empty query shows a blank pill.
                        innerTextField()
                    }
                },
                cursorBrush = SolidColor(AppTheme.colors.onBackground)
            )
            // Aligned TopEnd inside the Box, this row sits on top of the field rather than beside
            // it.
            Row(modifier = Modifier.align(Alignment.TopEnd), verticalAlignment =  Alignment.Top) {
                // The clear button appears only while query is non-empty, and it clears the text
                // through onTextChange(""), so the caller's state decides what is shown.
                if (query.isNotEmpty()) IconButton(
                    content = {
                        Icon(
                            Icons.Outlined.Close,
                            "",
                            tint = AppTheme.colors.onBackground,
                        )
                    },
                    onClick = {
                        onTextChange("")
                    },
                )
                // It sends the same value as the keyboard Search action, including an empty query.
                IconButton(
                    content = {
                        Icon(
                            Icons.Outlined.Search,
                            "",
                            tint = AppTheme.colors.onBackground,
                        )
                    },
                    onClick = {
                        onSearchClick(query)
                    },
                )
            }
        }
        // Trailing content is placed after the field at the row's end.
        trailingContent?.invoke()
    }
}
