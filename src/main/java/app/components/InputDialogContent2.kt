/*
 * Lays out the body of an input dialog: a centered title, a text field whose placeholder comes
 * from messageRes, optional helper and error lines, then a divider and a two-button row for close
 * and confirm. The class only holds its constructor values and renders them when invoked. The
 * field shows whatever value the caller passes in, and edits reach the caller through
 * onValueChange.
 */
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.R

class InputDialogContent2(
  private val titleRes: Int,
  private val messageRes: Int,
  private val value: String,
  private val onValueChange: (String) -> Unit,
  private val keyboardOptions: KeyboardOptions,
  private val helperText: String?,
  private val errorText: String?,
  private val onCloseClick: () -> Unit,
  private val onConfirmClick: () -> Unit,
) {
  /**
   * Title and placeholder resource ids are resolved with stringResource each time this composes.
   */
  @Composable
  operator fun invoke(columnScope: ColumnScope) {
    // 主体
    Column(
      modifier = Modifier.padding(top = 24.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // 标题
      Text(
        stringResource(titleRes),
        color = AppTheme.colors.text(),
        style = AppTheme.typography.titleLarge
      )
      // 内容
      Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
      ) {
        TextInput(
          value = value,
          onValueChange = onValueChange,
          placeholder = stringResource(messageRes),
          keyboardOptions = keyboardOptions
        )
        // Helper and error lines are independent, so both can show at once; a null leaves its line
        // out along with its 16dp gap from spacedBy.
        if (helperText != null) {
          Text(
            helperText,
            color = AppTheme.colors.text(),
            fontSize = 14.sp,
          )
        }
        if (errorText != null) {
          Text(
            errorText,
            color = AppTheme.colors.error(),
            fontSize = 14.sp,
          )
        }
      }
      // The inner column's spacedBy only spaces its own children, so this spacer adds the gap
      // below the last field line.
      AppSpacer(height = 16.dp)
      // 分割线
      AppDivider()
      // 按钮
      Row(
        modifier = Modifier
          .height(50.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        // Both buttons take weight 1f, so they split the 50dp row evenly on either side of the
        // divider and fill its height.
        AppTextButton(
          Modifier
            .weight(1f)
            .fillMaxHeight(),
          R.string.close_btn,
          onCloseClick
        )
        AppDivider(1.dp)
        AppTextButton(
          Modifier
            .weight(1f)
            .fillMaxHeight(),
          R.string.confirm_btn,
          onConfirmClick
        )
      }
    }
  }
}
