package app.components

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

internal suspend fun PressGestureScope.pressGesture(
    inputScope: PointerInputScope,
    onPress: (Boolean) -> Unit,
    offset: Offset
) {
    // Set inside the pointer scope when the long-press timeout fires, and read after release.
    val timedOut = Ref.BooleanRef()
    with(inputScope) {
        awaitPointerEventScope {
            awaitLongPressTimeout(onPress, timedOut)
        }
    }
    // The result is ignored, so a reported long press is ended on release and on cancellation
    // alike.
    tryAwaitRelease()
    // A long press that was reported gets ended once the pointer is released.
    if (timedOut.element) {
        onPress(false)
        timedOut.element = false
    }
}
