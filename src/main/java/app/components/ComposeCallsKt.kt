/*
 * Draws full-screen placeholder states (empty, error and loading) and two dispatchers that pick
 * one of them from a ScreenState value. ScreenContent and ScreenContentBox compare the state with
 * LoadingState, SuccessState.INSTANCE and EmptyState, then draw the matching placeholder or the
 * caller's content. Any other state draws nothing. Each placeholder is a centered Column that
 * fills its parent, with the caller's modifier chained after fillMaxSize.
 */
package app.components

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.R

@Composable
fun EmptyState(modifier : Modifier = Modifier, messageRes: Int = R.string.empty_content, action: (@Composable () -> Unit)? = null) {
    // fillMaxSize comes first and the caller's modifier is added after it with then, so the caller
    // can add padding or other modifiers but cannot remove the full-size fill.
    Column(
        Modifier
            .fillMaxSize()
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The padding is applied inside the 100dp size, so the icon graphic gets 84dp of height
        // and leaves a 16dp gap above the message text.
        Icon(
            painterResource(R.drawable.ic_library_books),
            contentDescription = null, // 无障碍忽略
            Modifier
                .size(100.dp)
                .padding(bottom = 16.dp),
            AppTheme.colors.iconColor
        )
        Text(
            stringResource(messageRes),
            style = TextStyle(color = AppTheme.colors.textColor, fontSize = 16.sp)
        )
        // The optional action composable is placed below the message, for example the emptyAction
        // passed in through ScreenContentBox.
        action?.invoke()
    }
}

@Composable
fun ErrorState(modifier : Modifier = Modifier,
               message: String? = null,
               color: Color = AppTheme.colors.contentColor,
               action: (() -> Unit)? = null) {
    Column(
        Modifier
            .fillMaxSize()
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // If both message and action are null, the column still fills the space but shows nothing.
        message?.let {
            Text(message, color = color)
        }
        action?.let {
            // The spacer and retry button appear only when an action is given, and clicking the
            // button calls that action directly.
            AppSpacer(height = 32.dp)
            OutlinedButton(
                action,
                shape = CircleShape,
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = color,
                ),
                border = BorderStroke(width = 1.dp, AppTheme.colors.outline),
                contentPadding = PaddingValues(horizontal = 32.dp, vertical = 5.dp)
            ) {
                // The label is fixed text, not a string resource, so it does not follow the app's
                // string resources.
                Text(text = "重试")
            }
        }
    }
}

@Composable
fun LoadingState(modifier : Modifier = Modifier,
                 color: Color = AppTheme.colors.contentColor,
                 @StringRes messageRes: Int? = null) {
    Column(
        Modifier
            .fillMaxSize()
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        AppCircularProgressIndicator()
        // When messageRes is null the text line is skipped and only the progress indicator shows.
        messageRes?.let {
            Text(stringResource(it),
                modifier = Modifier.padding(top = 10.dp),
                style = TextStyle(color = color, fontSize = 16.sp))
        }
    }
}

@Composable
fun ScreenContent(
    isEmpty: Boolean,
    state: ScreenState,
    emptyMessageRes: Int,
    content: @Composable ColumnScope.() -> Unit,
) {
    when (state) {
        LoadingState -> LoadingState()
        // A success state with isEmpty true shows EmptyState with emptyMessageRes instead of the
        // content, so an empty result still reported as success shows the caller's empty message.
        SuccessState.INSTANCE -> {
            if (isEmpty) EmptyState(messageRes = emptyMessageRes)
            else Column(verticalArrangement = Arrangement.Top) { content() }
        }

        // The EmptyState value always uses the fixed video_source_empty message and ignores
        // emptyMessageRes.
        EmptyState -> EmptyState(messageRes = R.string.video_source_empty)
        else -> {}
    }
}

@Composable
fun ScreenContentBox(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.contentColor,
    screenState: ScreenState,
    @StringRes loadingMessage: Int? = null,
    @StringRes emptyMessage: Int? = null,
    emptyAction: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {
    Box(modifier, Alignment.TopStart) {
        when (screenState) {
            // Unlike ScreenContent, the loading placeholder here receives the caller's color and
            // optional loading message.
            LoadingState -> LoadingState(color = color, messageRes = loadingMessage)
            SuccessState.INSTANCE -> content()
            // When emptyMessage is null, EmptyState falls back to its default empty_content
            // string, and the empty action is passed through either way.
            EmptyState -> if (emptyMessage != null) {
                EmptyState(messageRes = emptyMessage, action = emptyAction)
            } else EmptyState(action = emptyAction)
            else -> {}
        }
    }
}
