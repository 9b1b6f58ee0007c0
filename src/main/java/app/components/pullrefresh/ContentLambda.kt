/*
 * Bundles four unrelated callbacks into one two-argument function, picked by the kind given at
 * construction and applied to one untyped target. Kind 0 is the per-frame block of a RefreshState
 * offset animation. Kinds 1 and 2 run composable content. Any other kind is a fold step over a
 * coroutine context against a SafeCollector. Every argument is cast at runtime, so each kind must
 * get its matching target and arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.components.pullrefresh

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.android.ienjoy.app.R
import app.components.DropDownMenuItemText
import com.android.ienjoy.app.data.entities.VideoSource
import app.source.debug.ChangeOpenDialogState
import app.source.debug.SourceComposables
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

internal class ContentLambda(private val target: Any, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // The first argument is the animated value and goes straight into the offset state; the
        // second, the velocity, is converted and then dropped.
        0 -> {
            (target as RefreshState).offset.floatValue = (p1 as Number).toFloat()
            (p2 as Number).toFloat()
            Unit
        }
        1 -> invokeComposable(p1, p2) {
            // The label follows the current isFind flag, so a source that has find enabled shows
            // the disable text.
            DropDownMenuItemText(if ((target as VideoSource).isFind) R.string.disableFind else R.string.enableFind, false)
        }
        // Clicking only dispatches a request to open the dialog; the view model decides what
        // happens next.
        2 -> invokeComposable(p1, p2) {
            IconButton(
                onClick = { (target as SourceDebugViewModel).dispatch(ChangeOpenDialogState(true)) },
                content = SourceComposables.content,
            )
        }
        else -> {
            // Counts the elements shared with the collector's context and checks that emissions come from its job
            val item = p2 as CoroutineContext.Element
            // This is null when the collector's context has no element under this key.
            val element = (target as SafeCollector<*>).collectContext[item.key]
            val r0 = p1 as Int

            // Jobs are compared by ancestry rather than identity, because an emission normally
            // runs in a child job of the collecting one.
            if (item.key === Job) {
                val expectedParent = element as Job?

                var actualParent: Job? = item as Job

                // The loop climbs through ScopeCoroutine wrappers. It stops at null, at the
                // expected job, or at the first job that is not a scope.
                while (true) {
                    if (actualParent == null) {
                        actualParent = null
                        break
                    }
                    if (actualParent === expectedParent) {
                        break
                    }
                    if (actualParent !is ScopeCoroutine<*>) {
                        break
                    }
                    actualParent = actualParent.parent
                }
                if (actualParent !== expectedParent) {
                    error("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $actualParent, expected child of $expectedParent.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                }
                // The Job counts as shared only when the collector itself has one.
                if (expectedParent != null) r0 + 1 else r0
            } else {
                // Int.MIN_VALUE keeps the running total negative for the rest of the fold, so any
                // mismatched element makes the final count invalid.
                if (element === item) r0 + 1 else Int.MIN_VALUE
            }
        }
    }

    // Runs composable content with the composer and change flags this lambda was invoked with.
    @Suppress("UNCHECKED_CAST")
    private fun invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, (changed as Number).toInt())
    }
}
