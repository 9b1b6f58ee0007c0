/*
 * Shows a spacer and a rounded, primary-colored button while showUserGuide is set in HomeState.
 * Taps are forwarded unchanged to onEvent.
 */
package app.home.jobs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.components.AppSpacer
import com.android.ienjoy.app.theme.AppTheme

@Composable
fun RetryButtonContent(
    onEvent: () -> Unit,
    state: State<HomeState>
) {
    // When showUserGuide is false nothing is emitted, not even the 16dp spacer, so the surrounding
    // layout loses that gap too.
    if (state.value.showUserGuide) {
        AppSpacer(height = 16.dp)
        // The label is the shared SourceComposables lambda.
        Button(
            contentPadding = PaddingValues(
                horizontal = 32.dp,
                vertical = 5.dp,
            ),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppTheme.colors.primary,
                contentColor = Color.White,
            ),
            shape = CircleShape,
            onClick = onEvent,
            content = SourceComposables.sourceLambda
        )
    }
}
