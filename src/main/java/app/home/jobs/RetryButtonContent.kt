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
import app.theme.AppTheme
import androidx.compose.runtime.currentComposer

@Composable
fun RetryButtonContent(
    onEvent: () -> Unit,
    state: State<HomeState>
) {
    // Nothing renders unless the guide flag is set. The spacer and the button always appear
    // together.
    if (state.value.showUserGuide) {
        AppSpacer(size = 16.dp)
        // With an empty content slot, the button draws only its padded circle fill and has no
        // label.
        Button(
            contentPadding = PaddingValues(
                horizontal = 32.dp,
                vertical = 5.dp,
            ),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppTheme.getColors(currentComposer).primary,
                contentColor = Color.White,
            ),
            shape = CircleShape,
            onClick = onEvent,
            content = {}
        )
    }
}
