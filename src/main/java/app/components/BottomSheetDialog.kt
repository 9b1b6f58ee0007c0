/*
 * Shows a modal bottom sheet made of a dimmed scrim that fades in and a panel that slides up from
 * the bottom edge, both driven by isOpen. BottomSheetDialog handles the back button and draws the
 * scrim, then passes the other arguments to InnerDialog, which draws the panel inside the same Box
 * so it can align to the bottom. Every close goes through onDismissRequest, and the caller must
 * set isOpen to false for either layer to leave. isCancelable gates all three dismiss paths: back
 * press, scrim tap and drag down.
 */
package app.components

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

/**
 * 底部抽屉对话框
 * 从底部上滑出现，支持拖拽关闭
 */
@Composable
fun BottomSheetDialog(
    modifier: Modifier = Modifier,
    isOpen: Boolean,
    isCancelable: Boolean = true,
    isFullScreen: Boolean = true,
    onDismissRequest: () -> Unit,
    title: String,
    extraContent: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // The handler is enabled whenever the sheet is open, so back presses are consumed even when
    // isCancelable is false; in that case they do nothing and do not reach the screen behind.
    BackHandler(enabled = isOpen) {
        if (isCancelable) {
            onDismissRequest()
        }
    }
    // The scrim is composed first and the panel second, so the panel is drawn on top of the scrim.
    Box {
        // 遮罩层
        AnimatedVisibility(
            visible = isOpen,
            enter = fadeIn(animationSpec = tween(400, 0, LinearEasing)),
            exit = fadeOut(animationSpec = tween(400, 0, LinearEasing))
        ) {
            // The clickable scrim also stops taps from reaching the content underneath. indication
            // = null removes the ripple. Tapping it dismisses only when isFullScreen and
            // isCancelable are both set.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.45f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        if (isFullScreen && isCancelable) {
                            onDismissRequest()
                        }
                    }
            )
        }

        // 底部内容
        InnerDialog(modifier = modifier, isOpen = isOpen, isCancelable = isCancelable, onDismissRequest = onDismissRequest, title = title, extraContent = extraContent, content = content)
    }
}

/**
 * Draws the sliding panel. BoxScope is needed for align(BottomCenter). Vertical drags move the
 * panel by the summed drag distance. A release more than 100 pixels down requests a dismiss when
 * the sheet is cancelable, and every release returns the offset to zero.
 */
@Composable
fun BoxScope.InnerDialog(
    modifier: Modifier = Modifier,
    isOpen: Boolean,
    isCancelable: Boolean,
    onDismissRequest: () -> Unit,
    title: String,
    extraContent: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // Raw sum of drag deltas in pixels since the last release. Downward drags add and upward drags
    // subtract, so the panel can also be pulled up.
    var drawOffset by remember { mutableFloatStateOf(0f) }
    // The offset actually applied follows drawOffset through animateFloatAsState's default
    // animation, so the reset to zero on release glides back instead of jumping.
    val animatedDrawOffset by animateFloatAsState(targetValue = drawOffset, label = "")
    var heightPx by remember { mutableFloatStateOf(0f) }
    // initialOffsetY and targetOffsetY return the panel's full height, so it slides in from below
    // the bottom edge and back out past it over 400 ms.
    AnimatedVisibility(
        visible = isOpen,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .onGloballyPositioned { coordinates ->
                heightPx = coordinates.size.height.toFloat()
            }
            .offset { IntOffset(0, animatedDrawOffset.roundToInt()) }
            .draggable(
                orientation = Orientation.Vertical,
                state = rememberDraggableState { delta ->
                    drawOffset += delta
                },
                onDragStarted = {},
                onDragStopped = {
                    if (drawOffset > 100f && isCancelable) {
                        // Example: drags of 60 and 50 pixels sum to 110, which is above 100, so a
                        // cancelable sheet asks to close. At 90, or with isCancelable false, the
                        // else branch only resets.
                        onDismissRequest()
                        // Resetting after the request means the next opening starts at rest, and
                        // the panel returns to place if the caller keeps isOpen true.
                        drawOffset = 0f
                    } else {
                        drawOffset = 0f
                    }
                }
            ),
        enter = slideInVertically(
            animationSpec = tween(400, 0, LinearOutSlowInEasing),
            initialOffsetY = { it }
        ),
        exit = slideOutVertically(
            animationSpec = tween(400, 0, LinearOutSlowInEasing),
            targetOffsetY = { it }
        )
    ) {
        // The caller's modifier applies to this panel body, not to the animated, draggable
        // wrapper. navigationBarsPadding keeps content clear of the system navigation bar.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = Color.DarkGray.copy(alpha = .9f),
                    shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                )
                .navigationBarsPadding()
        ) {
            // 顶部拖拽条
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The handle is only visual. The draggable modifier covers the whole panel, so a
                // drag can start anywhere on it.
                Box(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .size(36.dp, 4.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(Color.Gray.copy(alpha = 0.5f))
                )
            }

            // 标题和额外内容
            Text(
                text = title,
                fontSize = 6.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp)
            )
            // The spacer is added only when extraContent is given, so a sheet without it has no
            // extra gap under the title.
            extraContent?.let {
                it()
                Spacer(modifier = Modifier.height(2.dp))
            }

            // 内容区域
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp)
                    .animateContentSize()
            ) {
                // animateContentSize on the enclosing Column animates height changes when this
                // content grows or shrinks.
                content()
            }
        }
    }
}
