/*
 * One function type picks its behaviour from kind and treats target as a different object for each
 * kind. These include an offset read from a Compose State, view-model actions, a back-press exit
 * timer, collection and map element rendering, string joining and slicing, and call or
 * continuation callbacks. invoke(Any?) casts the argument to what that kind expects and returns
 * either a value or Unit. Text kinds go through handleText and Throwable kinds through
 * invoke(Throwable?), and both check kind again to choose how to use target.
 */
package app.filesystem

import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntOffset
import androidx.core.app.ActivityCompat
import com.android.ienjoy.app.IEnjoyApp
import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.intent.ImportSourceViewModel
import com.android.ienjoy.app.ui.main.MainActivity
import com.android.ienjoy.app.ui.mine.MineViewModel
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel
import app.importsource.SelectedAll
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.update
import app.mine.WebServicePortValueChanged
import okhttp3.Call
import app.source.debug.SetKeyword
import app.source.debug.SourceDebugState
import app.toast.events

// One-argument function whose behaviour is selected by kind, acting on the captured target.
class DispatchingLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            // Kind 0 (coil's disk cache error flag), kind 9 (a kotlin.text match-groups lambda) and
            // the Throwable kinds above 12 were library lambdas merged into this class; the app
            // creates none of them.
            // The x offset is always zero; a state value of 12.6 gives IntOffset(0, 13).
            1 -> return IntOffset(0, ((target as State<*>).value as Number).toFloat().roundToInt())
            2 -> {
                // Kinds 2 and 12 do their work in the Throwable overload, which never reads the
                // throwable itself.
                invoke(o as Throwable?)
                return Unit
            }
            3 -> {
                // The argument is the new select-all state and is cast to non-null Boolean.
                val booleanValue = o as Boolean
                (target as ImportSourceViewModel).onAction(SelectedAll(booleanValue))
                return Unit
            }
            4 -> {
                val activity = target as MainActivity
                // stamp keeps the time of the last press that showed the hint and is updated only
                // when the gap exceeds two seconds.
                val timer = activity.stamp
                val currentTimeMillis = System.currentTimeMillis()
                // A second back press within two seconds closes the activity.
                if (currentTimeMillis - timer.millis > 2000L) {
                    timer.millis = currentTimeMillis
                    val s = IEnjoyApp.context.getString(R.string.double_click_exit)
                    // The hint text goes to the toast events stream through tryEmit, which does
                    // not suspend.
                    events.tryEmit(s)
                } else {
                    // Example: presses at 10000 and 11500 ms differ by 1500, so the second press
                    // finishes the activity, but a press at 12500 after 10000 only shows the hint
                    // again.
                    ActivityCompat.finishAfterTransition(activity)
                }
                return Unit
            }
            5 -> {
                // Kinds 5 and 6 both hand the text to handleText, which tells them apart by kind.
                handleText(o as String)
                return Unit
            }
            6 -> {
                handleText(o as String)
                return Unit
            }
            // Rendering a collection that contains itself prints a marker rather than recursing
            // forever.
            7 -> return if (o === (target as AbstractCollection<*>)) "(this Collection)" else o.toString()
            8 -> {
                val entry = o as Map.Entry<*, *>
                val map = target as AbstractMap<*, *>
                val key = entry.key
                val value = entry.value
                // Example: an entry with key a and the map itself as value renders as a=(this
                // Map).
                return (if (key === map) "(this Map)" else key.toString()) +
                    "=" + (if (value === map) "(this Map)" else value.toString())
            }
            10 -> {
                val s = o as String
                // target is the prefix, so a target of ab and an argument of c give abc.
                return (target as String) + s
            }
            // IntRange ends are inclusive, so 1..2 on hello gives el.
            11 -> return (target as CharSequence).substring(o as IntRange)
            12 -> {
                invoke(o as Throwable?)
                return Unit
            }
            else -> {
                // Any other kind falls to the Throwable overload, where only 2 and 12 have an
                // effect.
                invoke(o as Throwable?)
                return Unit
            }
        }
    }

    fun handleText(s: String) {
        when (kind) {
            5 -> {
                (target as MineViewModel).onEvent(WebServicePortValueChanged(s.toIntOrNull()))
                return
            }
            else -> {
                // Reached only for kind 6, since invoke calls handleText just for kinds 5 and 6.
                val model = target as SourceDebugViewModel
                model.dispatch(SetKeyword(s))
                // Clearing the URL resets the debug output and stops any running debug job.
                if (s.isEmpty()) {
                    model.search.value = ArrayList()
                    // Keeps source, input content and dialog flag and sets the second field to
                    // false.
                    model.sourceState.update { SourceDebugState(it.source, false, it.inputContent, it.openDialog) }
                    val job = model.debugJob
                    // The job is cancelled before the field is cleared, so the running job is
                    // stopped and not merely dropped.
                    job?.cancel(null)
                    model.debugJob = null
                }
                return
            }
        }
    }

    fun invoke(e: Throwable?) {
        when (kind) {
            2 -> {
                (target as Call).cancel()
                return
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                (target as Continuation<Unit>).resumeWith(Result.success(Unit))
                return
            }
            else -> {
                // Other kinds ignore the callback.
                return
            }
        }
    }
}
