/*
 * Composable that reads the controller's player state and draws a seek bar from it. Position,
 * duration and buffered position come from the latest VideoPlayerState, and a ProgressSnapshot
 * built on the controller handles changes. The body runs on every recomposition, because no
 * changed flags are computed and there is no skip path.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import app.components.ScreenContentLambda2;
import com.android.ienjoy.app.player.VideoPlayerState;

import u69e.u676_2;

public abstract class ProgressIndicatorKt2 {
    public static final void ProgressIndicator(MediaPlayerController mediaPlayerController, Modifier modifier, Composer composer, int i, int i2) {
        u63a.u5d1.ם(mediaPlayerController, "controller");
        Composer startRestartGroup = composer.startRestartGroup(-1977372893);
        Modifier modifier2;
        // Bit 2 of i2 marks the modifier as defaulted.
        if ((i2 & 2) != 0) {
            modifier2 = Modifier.Companion_2;
        } else {
            modifier2 = modifier;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1977372893, i, -1, "com.android.ienjoy.app.player.ProgressIndicator (ProgressIndicator.kt:11)");
        }
        // Collects only while the lifecycle is in the library's default minimum active state;
        // default mask 7 lets the owner, state and context arguments take their defaults.
        VideoPlayerState videoPlayerState = (VideoPlayerState) FlowExtKt.collectAsStateWithLifecycle((u676_2) mediaPlayerController.readOnlyState, (LifecycleOwner) null, (Lifecycle.State) null, (u68b.u5d9_2) null, startRestartGroup, 8, 7).getValue();
        // The seek bar is active only when controls are both visible and enabled. (i << 6) & 7168
        // moves the modifier slot to position 3, and 928 marks the null, false and two 0L
        // arguments as defaulted.
        SeekBarUi.seekBar(videoPlayerState.currentPosition, videoPlayerState.duration, videoPlayerState.controlsVisible && videoPlayerState.controlsEnabled, modifier2, videoPlayerState.bufferedPosition, null, new ProgressSnapshot(mediaPlayerController, 0), false, 0L, 0L, startRestartGroup, (i << 6) & 7168, 928);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScreenContentLambda2(i, i2, 1, mediaPlayerController, modifier2));
        }
    }
}
