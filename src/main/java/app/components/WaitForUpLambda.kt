/*
 * Suspends until every pointer lifts or the gesture is cancelled.
 */
package app.components

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal suspend inline fun AwaitPointerEventScope.waitForUp() = waitForUpOrCancellation()
