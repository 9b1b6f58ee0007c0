/*
 * Shows download feedback along the bottom of a Box. The composable holds progress, completion and
 * URI state and hands these state holders to a DownloadLauncher started once. While progress is
 * between 1 and 99, an animated bar fades in above the navigation bar. When complete turns true, a
 * dialog opens whose confirm button runs a DeferredActionLambda with the URI and context.
 */
package app.components

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import com.android.ienjoy.app.R

/**
 * With one extra buffer slot, tryEmit can succeed while a collector is still busy; once that slot
 * is full, emit suspends.
 */
val downloadChannel = MutableSharedFlow<String>(extraBufferCapacity = 1)
val downloadFlow = downloadChannel.asSharedFlow()

@Composable
fun BoxScope.DownloadComponent() {
    val complete = remember { mutableStateOf(false) }
    val progress = remember { mutableIntStateOf(0) }
    val url = remember { mutableStateOf<Uri?>(null) }
    val context = LocalContext.current
    // Keyed on Unit, the effect runs once on entering composition and its coroutine is cancelled
    // on leaving.
    LaunchedEffect(Unit) { DownloadLauncher(context, progress, url, complete).launch() }

    if (complete.value)
        popupDialogWithText(
            remember { UiActions(complete, progress, url) },
            stringResource(R.string.download_complete),
            confirmResource = R.string.confirm_btn,
            onConfirmButtonClick = DeferredActionLambda(1, url, context)::runAction
        )
    // Visible only while a download is in progress
    AnimatedVisibility(
        progress.intValue.let{ (1 <= it && it < 100 ) }, Modifier.navigationBarsPadding().align(Alignment.BottomCenter),
        enter = fadeIn(), exit = fadeOut(),
    ) {
        // Progress is an integer percent, so 50 becomes 0.5f, which the bar eases toward over 500
        // ms.
        val value = progress.intValue / 100f
        var playValue = 0f
        val progressAnim = animateFloatAsState(value, tween(500), label = "progress")
        run {
            playValue = progressAnim.value
        }

        Box {
            LinearProgressIndicator(
                progress = { playValue },
                Modifier.fillMaxWidth(),
            )
        }

    }
}
