/*
 * Packs a bottom-sheet dialog's arguments into an object whose composable invoke passes them to
 * BottomSheetDialog, so the dialog can be stored and later called like a function.
 */
package app.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class InnerDialogLambda(
    val modifier: Modifier,
    val isOpen: Boolean,
    val isCancelable: Boolean,
    val isFullScreen: Boolean,
    val onDismiss: () -> Unit,
    val title: String,
    val content: @Composable () -> Unit,
    val bodyContent: @Composable ColumnScope.() -> Unit
) {
    // 实现 invoke 方法，使其可以像函数一样调用
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order here must match BottomSheetDialog's
        // parameter order.
        BottomSheetDialog(
            modifier,
            isOpen,
            isCancelable,
            isFullScreen,
            onDismiss,
            title,
            content,
            bodyContent
        )
    }
}
