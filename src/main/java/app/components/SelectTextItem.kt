/*
 * Draws one full-width list row: an optional leading icon tinted primary, a title with an optional
 * smaller subtitle below it, an optional caller-supplied extra slot, and an optional trailing
 * forward arrow. A divider can follow below the row. The text column takes all leftover width, so
 * the icon stays on the left and the extra slot and arrow stay on the right. The row is clickable
 * even when onClick is null, so taps are accepted and then do nothing. All colors come from
 * appColors().
 */
package app.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.R
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.theme.appColors

@Composable
fun selectTextItem(
  @DrawableRes icon: Int? = null,
  title: String,
  onClick: (() -> Unit)? = null,
  subtitle: String? = null,
  showArrow: Boolean = false,
  showDivider: Boolean = true,
  paddingValues: PaddingValues = PaddingValues(16.dp),
  extra: (@Composable () -> Unit)? = null
) {

  // The modifier order is background, clickable, then padding, so both the fill and the click
  // target cover the padded area as well as the content.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .background(appColors().background)
      .clickable {
        onClick?.invoke()
      }
      .padding(paddingValues),
    verticalAlignment = Alignment.CenterVertically
  ) {

    if (icon != null) {
      // The icon reuses the title as its content description and leaves 10dp before the text
      // column.
      Icon(
        painter = painterResource(icon),
        contentDescription = title,
        modifier = Modifier
          .padding(end = 10.dp),
        tint = appColors().primary
      )
    }

    // With weight(1f), the column fills whatever width the icon, extra and arrow leave, so a long
    // title wraps instead of pushing them off the row.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.Top
    ) {
      Text(
        text = title,
        color = appColors().textPrimary,
        fontSize = 16.sp
      )

      if (subtitle != null) {
        Text(
          text = subtitle,
          modifier = Modifier.padding(top = 6.dp),
          color = appColors().textSecondary,
          fontSize = 12.sp
        )
      }
    }

    // The extra slot sits between the text and the arrow, so a switch or value shows just left of
    // the arrow when both are present.
    extra?.invoke()

    if (showArrow) {
      Icon(
        painter = painterResource(R.drawable.ic_arrow_forward_ios),
        contentDescription = stringResource(R.string.more_btn),
        modifier = Modifier.size(16.dp),
        tint = appColors().textSecondary
      )
    }
  }

  // The divider is emitted after the Row into the caller's layout, outside the padded, clickable
  // row.
  if (showDivider) {
    AppDivider()
  }
}
