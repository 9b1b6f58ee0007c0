/*
 * Adapts one untyped callback to a single Function1<Any?, Unit> entry point, where index decides
 * how the incoming value is cast or wrapped. Indices 0 to 6 and 9 to 12 cast the value and go
 * through the typed invoke overloads below. The other indices build an event or field object and
 * pass that instead. A value of the wrong type for its index fails its cast with
 * ClassCastException.
 */
package app.components

import androidx.compose.ui.geometry.Offset
import app.player.ui.OnHorizontalDragStart
import app.player.ui.OnVerticalDragStart
import app.ui.source.OnAddGroupValueChange
import app.ui.source.OnRemoveGroupValueChange
import app.search2.Header
import app.search2.SearchClassify
import app.search2.SearchDetailUrl
import app.search2.SearchDirector
import app.search2.SearchImageUrl
import app.search2.SearchName
import app.search2.SearchStarring
import app.search2.SearchStatus
import app.search2.SearchUrl
import app.search2.SourceGroup
import app.search2.SourceName
import app.search2.SourceUrl
import app.search2.VideoList
import com.android.ienjoy.app.data.model.SearchVideo

class CallbackWrapper(
    private val callback: Function1<*, *>?,
    private val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (index) {
            // this(...) resolves to the Boolean overload at compile time, so this is not a
            // recursive call into this method.
            0 -> this(value as Boolean)
            1 -> this(value as String)
            2 -> this(value as Boolean)
            3 -> this(value as Boolean)
            4 -> this(value as String)
            5 -> this(value as String)
            6 -> this(value as String)
            // The incoming value is ignored, and the callback receives the single
            // OnHorizontalDragStart instance.
            7 -> {
                (callback as (Any) -> Unit)(OnHorizontalDragStart.INSTANCE)
            }
            // The Offset is passed as its packed Long value inside OnVerticalDragStart.
            8 -> {
                (callback as (Any) -> Unit)(
                    OnVerticalDragStart(
                        (value as Offset).packedValue
                    )
                )
            }

            // Any Number is narrowed to Float before reaching the Float overload; for example, Int
            // 3 becomes 3.0f.
            9, 10, 11 -> this((value as Number).toFloat())
            12 -> this(value as Boolean)
            13 -> (callback as Function1<Any, Unit>).invoke((value as SearchVideo).toVideo())
            14 -> (callback as Function1<Any, Unit>).invoke(
                OnAddGroupValueChange(value as String)
            )

            15 -> (callback as Function1<Any, Unit>).invoke(
                OnRemoveGroupValueChange(value as String)
            )

            16 -> (callback as Function1<Any, Unit>).invoke(SourceUrl(value as String))
            17 -> (callback as Function1<Any, Unit>).invoke(SourceName(value as String))
            18 -> (callback as Function1<Any, Unit>).invoke(SourceGroup(value as String))
            19 -> (callback as Function1<Any, Unit>).invoke(Header(value as String))
            20 -> (callback as Function1<Any, Unit>).invoke(SearchUrl(value as String))
            21 -> (callback as Function1<Any, Unit>).invoke(SearchImageUrl(value as String))
            22 -> (callback as Function1<Any, Unit>).invoke(SearchDetailUrl(value as String))
            23 -> (callback as Function1<Any, Unit>).invoke(VideoList(value as String))
            24 -> (callback as Function1<Any, Unit>).invoke(SearchName(value as String))
            25 -> (callback as Function1<Any, Unit>).invoke(SearchDirector(value as String))
            26 -> (callback as Function1<Any, Unit>).invoke(SearchStarring(value as String))
            // Any index not listed, including negative values and values above 27, falls to the
            // else branch and is wrapped as SearchStatus.
            27 -> (callback as Function1<Any, Unit>).invoke(SearchClassify(value as String))
            else -> (callback as Function1<Any, Unit>).invoke(SearchStatus(value as String))
        }
    }

    operator fun invoke(value: Boolean) {
        (callback as (Boolean) -> Unit)(value)
    }

    operator fun invoke(value: Float) {
        (callback as (Float) -> Unit)(value)
    }

    /**
     * Only indices 1, 4, 5 and 6 forward the value, and any other index returns silently. Index 5
     * skips a null callback through the safe call, while the other indices need a non-null
     * callback.
     */
    operator fun invoke(value: String) {
        when (index) {
            1 -> (callback as (String) -> Unit)(value)
            4 -> (callback as (String) -> Unit)(value)
            5 -> (callback as ((String) -> Unit)?)?.invoke(value)
            6 -> (callback as (String) -> Unit)(value)
            else -> return
        }
    }
}
