package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.android.ienjoy.app.data.model.SearchVideo
import com.android.ienjoy.app.player.ui.ProgressIndicator
import app.player.ui.VideoPlayerController
import app.backup.BackupScreen
import com.android.ienjoy.app.find.FindScreen
import com.android.ienjoy.app.importsource.successState
import com.android.ienjoy.app.setting.SettingScreen
import app.source.debug.SourceDebugScreen
import com.android.ienjoy.app.ui.backup.BackupViewModel
import com.android.ienjoy.app.ui.find.FindViewModel
import com.android.ienjoy.app.ui.setting.SettingViewModel
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel

internal class ScreenContentLambda2(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // What first and second hold depends on kind, and a wrong type throws on cast. Every kind
        // outside 0–5 renders SourceDebugScreen.
        when (kind) {
            0 -> {
                val onClick = second as () -> Unit
                ItemVideoList(first as SearchVideo, onClick)
            }

            1 -> {
                ProgressIndicator(first as VideoPlayerController, second as Modifier)
            }

            2 -> {
                val onNavigateBack = second as () -> Unit
                BackupScreen(onNavigateBack, first as BackupViewModel)
            }

            3 -> {
                // Unlike kinds 2, 5 and the default, the callback comes first here and the view
                // model second.
                FindScreen(first as (Any) -> Unit, second as FindViewModel)
            }

            4 -> {
                successState(first as Modifier, second as String)
            }

            5 -> {
                val onNavigateFind = second as () -> Unit
                SettingScreen(onNavigateFind, first as SettingViewModel)
            }

            else -> {
                val onBackClick = second as () -> Unit
                SourceDebugScreen(onBackClick, first as SourceDebugViewModel)
            }
        }
    }
}
