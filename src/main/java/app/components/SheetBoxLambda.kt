/*
 * Holds the arguments of three composables in objects with composable invoke operators, so each
 * call can be stored and replayed later. SheetBoxLambda also keeps a BoxScope and re-enters it
 * before calling InnerDialog. changeSource and SelectTextItemLambda only forward their fields, in
 * order.
 */
package app.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.toast.ColumnMode
import com.android.ienjoy.app.data.model.SearchVideo

/**
 * Unlike InnerDialogLambda, this holds no open flag, so the caller decides whether invoke runs at
 * all.
 */
class SheetBoxLambda(
    val boxScope: BoxScope, // 隐藏的参数
    val modifier: Modifier,
    val isCancelable: Boolean,
    val isFullScreen: Boolean,
    val onDismiss: () -> Unit,
    val title: String,
    val extraContent: @Composable () -> Unit,
    val bodyContent: @Composable ColumnScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        with(boxScope) {// 在调用上下文中提供隐式参数
            // Inside with, boxScope is the implicit receiver, so InnerDialog can use BoxScope
            // members such as align without taking the scope as a parameter.
            InnerDialog(
                modifier,
                isCancelable,
                isFullScreen,
                onDismiss,
                title,
                extraContent,
                bodyContent,
            )
        }
    }

    /**
     * Re-runs changeSourceDialog with the captured arguments, in its parameter order.
     */
    class changeSource(
        val show: Boolean,
        val searchVideos: List<SearchVideo>,
        val onDismiss: () -> Unit,
        val selectedFlavor: ColumnMode,
        val searchState: Boolean,
        val url: String?,
        val onSelect: (SearchVideo) -> Unit
    ) {
        @Composable
        operator fun invoke() {
            // Positional arguments: reordering the constructor fields without reordering them here
            // would swap the two Boolean flags silently.
            changeSourceDialog(
                show,
                searchVideos,
                onDismiss,
                selectedFlavor,
                searchState,
                url,
                onSelect
            )
        }
    }

    /**
     * Forwards a row's arguments to selectTextItem; value is nullable and is passed through
     * unchanged.
     */
    class SelectTextItemLambda(
        val value: Int?,
        val title: String,
        val onClick: () -> Unit,
        val unit: String,
        val enabled: Boolean,
        val isFullScreen: Boolean,
        val contentPadding: PaddingValues,
        val rowContent: @Composable () -> Unit
    ) {
        @Composable
        operator fun invoke() {
            // Arguments follow the constructor's field order, which must stay aligned with
            // selectTextItem's parameters.
            selectTextItem(value,title,onClick,unit,enabled,isFullScreen,contentPadding,rowContent)
        }
    }
}
