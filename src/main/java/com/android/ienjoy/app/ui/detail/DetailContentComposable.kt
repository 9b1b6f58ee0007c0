/*
 * Holds one of three composable bodies, chosen by kind, with two untyped slots whose meaning
 * depends on the kind. Kind 0 takes a click callback and a DetailViewModel to show the video info.
 * Kind 1 takes a ColumnMode and a DetailViewModel for the title and source row. Any other kind
 * takes a MineViewModel and a Context for the web service switch.
 */
package com.android.ienjoy.app.ui.detail

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.components.AppSwitch
import app.components.MultiLambda
import app.components.VideoTitle
import app.ui.detail.ChangeSource
import app.ui.detail.DetailActionLambda
import app.ui.detail.DetailState
import app.ui.detail.Info
import app.mine.MineState
import app.toast.ColumnMode
import com.android.ienjoy.app.ui.mine.MineViewModel

class DetailContentComposable(
    private val kind: Int,
    private val state: State<*>,
    private val first: Any?,
    private val second: Any?,
) {
    @Composable
    operator fun invoke() {
        // Each branch casts state and both slots to the types it expects, so arguments in the
        // wrong slot throw during composition.
        when (kind) {
            0 -> {
                val model = second as DetailViewModel
                Info(
                    (state.value as DetailState).video,
                    first as () -> Unit,
                    DetailActionLambda(model, 5),
                )
            }
            1 -> {
                val model = second as DetailViewModel
                val s = state.value as DetailState
                val mode = first as ColumnMode
                // The title and the source row are both marked selected in every mode except
                // ColumnMode.SINGLE.
                VideoTitle(
                    videoName = s.video.name,
                    sourceName = s.video.sourceName,
                    selected = mode != ColumnMode.SINGLE,
                    onClick = DetailActionLambda(
                        model, 6
                    ),
                )
                // The change-source and favorite clicks use DetailActionHandler kinds 1 and 2,
                // which read state only when clicked, so they see the current video name and
                // favorite flag.
                ChangeSource(
                    selected = mode != ColumnMode.SINGLE,
                    onShare = DetailActionLambda(
                        model, 7
                    ),
                    onChangeSource = DetailActionHandler(1, model, state),
                    onUpdate = DetailActionLambda(
                        model, 8
                    ),
                    isFavorite = s.isFavorite,
                    onFavorite = DetailActionHandler(2, model, state),
                )
            }
            else -> {
                val viewModel = first as MineViewModel
                val context = second as Context
                // The switch shows MineState.webServiceState, and each change is forwarded to a
                // new MultiLambda built with code 12.
                AppSwitch(
                    checked = (state.value as MineState).webServiceState,
                    onCheckedChange = { MultiLambda(12, viewModel, context)(it) },
                )
            }
        }
    }
}
