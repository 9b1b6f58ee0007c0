package app.importsource

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.R
import com.android.ienjoy.app.theme.AppTheme

object SuccessStateScreen {
    // Centered check icon with a message below it, shown after a successful import.
    // (Kotlin form of the decompiled Java composable: it called Compose functions whose JVM names
    // Java cannot call. Java callers keep the JVM signature (Modifier, String, Composer, int, int);
    // bit 1 of the last int is set when modifier was left out.)
    @JvmStatic
    @Composable
    fun SuccessState(modifier: Modifier = Modifier, message: String) {
        Column(modifier, Arrangement.Center, Alignment.CenterHorizontally) {
            // Icon is 100 dp square with no content description and uses the theme icon tint.
            Icon(
                painterResource(R.drawable.ic_check_circle),
                null,
                Modifier.size(100.dp),
                AppTheme.colors.iconColor
            )
            // 50 dp gap between the icon and the message.
            Spacer(Modifier.height(50.dp))
            // Text is 16 sp in the theme text color.
            Text(
                message,
                style = TextStyle(color = AppTheme.colors.textColor, fontSize = 16.sp)
            )
        }
    }
}
