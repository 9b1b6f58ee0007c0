/*
 * Renders the body of a popup dialog: caller-supplied content in a 24dp-padded box, then a divider
 * and a 50dp row with a close button and a confirm button labelled by confirmLabelRes. The confirm
 * click is wrapped in a DismissAndConfirmAction that is remembered across recompositions.
 */
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.R

class PopupDialogContent(
  private val content: @Composable () -> Unit,
  private val onClose: () -> Unit,
  private val confirmLabelRes: Int,
  private val onConfirm: () -> Unit,
  private val closeAfterConfirm: Boolean
) {
  @Composable
  operator fun invoke(columnScope: ColumnScope) {
    // 主体
    Column(
      horizontalAlignment = Alignment.CenterHorizontally
    ) {

      // 内容
      Box(modifier = Modifier.padding(24.dp), contentAlignment = Alignment.TopStart) {
        content()
      }
      // 分割线
      AppDivider()
      // 按钮
      Row(
        modifier = Modifier
          .height(50.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        AppTextButton(
          Modifier
            .weight(1f)
            .fillMaxHeight(),
          R.string.close_btn,
          onClose
        )
        AppDivider(1.dp)
        // The remember keys build a new action whenever onConfirm, onClose or closeAfterConfirm
        // changes; otherwise the same instance is reused.
        AppTextButton(
          Modifier
            .weight(1f)
            .fillMaxHeight(),
          confirmLabelRes,
          remember(onConfirm, closeAfterConfirm, onClose) {
            // Arguments are positional: onConfirm fills the onDismiss slot and onClose fills the
            // onConfirm slot, so a click runs onConfirm first, then onClose only if
            // closeAfterConfirm is true.
            DismissAndConfirmAction(
              onConfirm,
              onClose,
              closeAfterConfirm
            )
          }
        )
      }
    }
  }
}
