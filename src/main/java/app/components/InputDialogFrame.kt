package app.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable

class InputDialogFrame(
  private val onCloseClick: () -> Unit,
  private val titleRes: Int,
  private val value: String,
  private val messageRes: Int,
  private val onValueChange: (String) -> Unit,
  private val keyboardOptions: KeyboardOptions,
  private val helperText: String?,
  private val errorText: String?,
  private val onConfirmClick: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    // The arguments are positional, so their order must match inputDialog's parameters. It differs
    // from InputDialogContent2's constructor order.
    inputDialog(
      onCloseClick,
      titleRes,
      value,
      messageRes,
      onValueChange,
      keyboardOptions,
      helperText,
      errorText,
      onConfirmClick
    )
  }
}
