/*
 * Holds one shared flow of toast messages for the whole process, and a composable that shows the
 * latest message as a pill-shaped card at the bottom of a box. show pushes a message without
 * suspending, the component collects for as long as it is composed, and a timer clears the card
 * three seconds after it appears.
 */
@file:JvmName("ToastScreenKt")

package app.toast

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.theme.AppTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Toast messages; [ToastScreenComponent] collects from [eventFlow] to show them.
 */
val events = MutableSharedFlow<String>(extraBufferCapacity = 1)

val eventFlow = events.asSharedFlow()

/**
 * Sends a toast message: events.show(message). Like tryEmit, it never suspends; the one-slot buffer
 * keeps a message until the collector takes it.
 */
fun MutableSharedFlow<String>.show(message: String) {
    // The Boolean result is ignored, so a message that finds the buffer full is dropped.
    tryEmit(message)
}

@Composable
fun BoxScope.ToastScreenComponent() {
    var visible by remember { mutableStateOf(false) }
    var message by remember { mutableStateOf("") }

    // Keyed on Unit, this collection starts once and is cancelled when the component leaves
    // composition.
    LaunchedEffect(Unit) {
        eventFlow.collect { event ->
            message = event
            visible = true
        }
    }

    if (visible) {
        Card(
            modifier = Modifier
                .navigationBarsPadding()
                .padding(bottom = 80.dp)
                .align(Alignment.BottomCenter),
            shape = CircleShape,
            colors = CardDefaults.cardColors(
                containerColor = AppTheme.colors.toastContainer,
            ),
            elevation = CardDefaults.cardElevation(2.dp),
        ) {
            Text(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                text = message,
                color = AppTheme.colors.toastText,
            )
        }

        // Hide the toast after three seconds
        LaunchedEffect(Unit) {
            // The timer effect is keyed on Unit and stays composed while visible, so a new message
            // does not restart it: a toast at 0 s and another at 2 s both vanish at 3 s.
            delay(3_000)
            visible = false
            message = ""
        }
    }
}
