/*
 * Puts one of seven screens or list items behind a single function object: kind picks the
 * composable, and first and second are cast to the arguments it takes, so a mismatched pairing
 * throws ClassCastException when the content runs. The object is also a (Composer, Int) -> Unit,
 * so it can be handed over as a restart callback that draws the same content again.
 */
package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.android.ienjoy.app.data.model.SearchVideo
import androidx.compose.runtime.Composer
import app.player.ui.ProgressIndicator
import app.player.ui.VideoPlayerController
import com.android.ienjoy.app.ui.backup.BackupScreen
import app.find.FindPageKt
import app.importsource.SuccessStateScreen
import app.setting.SettingPage
import app.source.debug.SourceDebugScreenKt
import androidx.compose.runtime.currentComposer
import com.android.ienjoy.app.ui.backup.BackupViewModel
import com.android.ienjoy.app.ui.find.FindViewModel
import com.android.ienjoy.app.ui.setting.SettingViewModel
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel

internal class ScreenContentLambda2(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : (Composer, Int) -> Unit {
    /**
     * Form the Java restart scopes build: the restart flags come first and are not needed here.
     */
    constructor(changed: Int, defaults: Int, kind: Int, first: Any, second: Any) : this(kind, first, second)

    // Java hands this class to updateScope as a Function2, so it forwards to this composable body.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        (content as (Composer, Int) -> Unit)(composer, changed)

    /**
     * This lambda is built once per instance, so kind, first and second stay fixed; invoke reuses
     * it on every call by casting it to its composer-taking form.
     */
    private val content: @Composable () -> Unit = {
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
                // Kind 3, kind 5 and the fallback call entry points that take the composer
                // directly, passing the current composer plus 0 for both trailing int arguments
                // instead of letting them be supplied implicitly.
                FindPageKt.FindScreen(first as (Any?) -> Unit, second as FindViewModel, currentComposer, 0, 0)
            }

            4 -> {
                SuccessStateScreen.SuccessState(first as Modifier, second as String)
            }

            5 -> {
                val onNavigateFind = second as () -> Unit
                SettingPage.SettingScreen(onNavigateFind, first as SettingViewModel, currentComposer, 0, 0)
            }

            else -> {
                val onBackClick = second as () -> Unit
                SourceDebugScreenKt.SourceDebugScreen(onBackClick, first as SourceDebugViewModel, currentComposer, 0, 0)
            }
        }
    }
}
