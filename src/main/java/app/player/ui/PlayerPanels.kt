package app.player.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.AppSwitch
import app.components.ShadowedIcon
import app.components.noRippleClickable
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.entities.Video

/**
 * The side panel every player panel sits in; a tap inside does not close it. The column panels
 * scroll inside it when they are taller than the player, as in portrait.
 */
private fun Modifier.playerPanel() = this
    .fillMaxHeight()
    .width(300.dp)
    .background(Color.Black.copy(alpha = 0.7f))
    .noRippleClickable(true) {}
    .padding(16.dp)

/**
 * The episodes of the current line, the watched one highlighted.
 */
@Composable
fun PlaylistPanel(modifier: Modifier, video: Video, playlist: List<PlayUrl>, onClick: (PlayUrl) -> Unit) {
    Box(modifier = modifier) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.align(Alignment.CenterEnd).playerPanel(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            VideoGridLambda(playlist, onClick, video)(this)
        }
    }
}

/**
 * The intro and outro lengths (in seconds, saved with the video when the panel closes) and
 * the auto-play-next switch.
 */
@Composable
fun PlayerControls(
    modifier: Modifier,
    skipStart: Long,
    skipEnd: Long,
    onSkipStartChange: (Float) -> Unit,
    onSkipEndChange: (Float) -> Unit,
    autoPlayNext: Boolean,
    onAutoPlayNextChange: (Boolean) -> Unit,
) {
    Box(modifier = modifier) {
        Column(
            modifier = Modifier.align(Alignment.CenterEnd).playerPanel().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            PlayerText(stringResource(R.string.video_start_and_end))
            // Intro first, then outro, as in the title.
            PlayerText(skipStart.formatTime(false), textAlign = TextAlign.Start)
            Slider(value = skipStart / 1000f, onValueChange = onSkipStartChange, valueRange = 0f..300f)
            PlayerText(skipEnd.formatTime(false), textAlign = TextAlign.Start)
            Slider(value = skipEnd / 1000f, onValueChange = onSkipEndChange, valueRange = 0f..300f)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Auto-play next
                ShadowedIcon(R.drawable.ic_arrow_forward_ios)
                Spacer(Modifier.weight(1f))
                AppSwitch(autoPlayNext, onAutoPlayNextChange)
            }
        }
    }
}

/**
 * The playback speeds, the current one highlighted.
 */
@Composable
fun PlayerGestureHint(modifier: Modifier = Modifier, speed: Float, onClick: (Float) -> Unit) {
    Box(modifier = modifier) {
        Column(
            modifier = Modifier.align(Alignment.CenterEnd).playerPanel().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
        ) {
            listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f, 3.0f).forEach { item ->
                PlayerText(
                    text = "${item}X",
                    modifier = Modifier.fillMaxWidth().noRippleClickable(true) { onClick(item) },
                    color = if (item == speed) AppTheme.colors.highlight else Color.White
                )
            }
        }
    }
}

/**
 * The brightness (left side) or volume (right side) level while it is dragged.
 */
@Composable
fun ProgressIndicator(isVerticalLeft: Boolean, value: Float) {
    Column(
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(8.dp))
            .padding(16.dp, 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        PlayerText("${(value * 100).toInt()}%")
        LinearProgressIndicator(progress = { value }, modifier = Modifier.width(150.dp), color = Color.White)
    }
}
