package app.components

class ButtonClickAction(
    private val onLoadSource: (() -> Unit)?,
    private val onDismiss: () -> Unit,
    private val variant: Int,
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            // Variant 0 dismisses only when there is nothing to load
            0 -> onLoadSource?.invoke() ?: onDismiss()
            else -> {
                // Loads first when a loader is given, then always dismisses.
                onLoadSource?.invoke()
                onDismiss()
            }
        }
    }
}
