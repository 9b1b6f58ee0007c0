package app.importsource

import app.components.ScreenState
import com.android.ienjoy.app.data.entities.VideoSource

/**
 * Kotlin's named copy for the Java ImportSourceState: any field left out keeps its value.
 */
fun ImportSourceState.copy(
    screenState: ScreenState = this.screenState,
    sourceList: List<VideoSource> = this.sourceList,
    selectedList: List<String> = this.selectedList,
    helpDialogState: Boolean = this.helpDialogState,
    importSuccessState: Boolean = this.importSuccessState,
) = ImportSourceState(screenState, sourceList, selectedList, helpDialogState, importSuccessState)
