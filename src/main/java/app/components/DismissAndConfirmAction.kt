/*
 * Invokes onDismiss, then onConfirm only when hasConfirm is true, as a plain callback.
 */
package app.components

class DismissAndConfirmAction(
  private val onDismiss: () -> Unit,
  private val onConfirm: () -> Unit,
  private val hasConfirm: Boolean
) : () -> Unit {
  override fun invoke() {
    onDismiss()
    if (hasConfirm) {
      onConfirm()
    }
  }
}
