package app.ui.detail

import androidx.compose.runtime.State
import com.android.ienjoy.app.ui.detail.DetailViewModel

/**
 * A tap on a play line in the line sheet: shows that line's episodes, saves the choice and closes
 * the sheet.
 */
internal fun loadLinePlayUrls(
    model: DetailViewModel,
    index: Int,
    state: State<DetailUiState>,
) {
    model.handleEvent(ChangePlayLine(state.value.playUrls.filter { it.lineId == index }, index))
    model.handleEvent(UpdateVideoLine(index))
    model.handleEvent(ChangePlayLineDialogState(false))
}
