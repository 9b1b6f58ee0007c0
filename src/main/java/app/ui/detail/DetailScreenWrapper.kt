/*
 * Holds the arguments for ChangeSource and passes them on unchanged and in the same order when
 * composed, so the call can be handed around as a composable lambda.
 */
package app.ui.detail

import androidx.compose.runtime.Composable

class DetailScreenWrapper(
    private val useDarkIcons: Boolean,
    private val onBackClick: () -> Unit,
    private val onShareClick: () -> Unit,
    private val onOpenClick: () -> Unit,
    private val showInfo: Boolean,
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ChangeSource(
            useDarkIcons,
            onBackClick,
            onShareClick,
            onOpenClick,
            showInfo,
            onDismiss,
        )
    }
}
