/*
 * Wraps one of five composables as a value invoked with a Composer and change flags: kind picks
 * the composable, and the modifier, item and content fields carry its arguments. Three
 * constructors fill the same six fields from parameters in different orders and types. The fields
 * are read only when the body runs, so a kind that does not match the field types fails with
 * ClassCastException during composition, not during construction.
 */
package app.components

import android.os.Parcelable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.model.SearchVideo
import com.android.ienjoy.app.ui.detail.DetailViewModel
import com.android.ienjoy.app.ui.source.compile.SourceCompileViewModel
import app.ui.detail.DetailScreen
import app.search2.SourceCompileScreen
import com.android.ienjoy.app.data.entities.VideoSource
import app.toast.ColumnMode
import kotlin.jvm.internal.Lambda

class ComposableParamLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {

    /**
     * 0 selects AppTextButton, 1 SearchListItem, 2 VideoInfo, 3 DetailScreen, and any other value
     * SourceCompileScreen.
     */
    val kind: Int
    val modifier: Any?
    val item: Any?
    val content: () -> Unit
    val changedFlags: Int
    val extraFlags: Int

    /**
     * Takes a Modifier and a Parcelable item, but kind is still passed in, so this constructor
     * alone does not decide which branch runs.
     */
    constructor(
        modifier: Modifier,
        item: Parcelable,
        content: () -> Unit,
        changedFlags: Int,
        extraFlags: Int,
        kind: Int
    ) : super(2) {
        this.kind = kind
        this.modifier = modifier
        this.item = item
        this.content = content
        this.changedFlags = changedFlags
        this.extraFlags = extraFlags
    }

    /**
     * Untyped form whose parameters put content before item, unlike the first constructor; it is
     * for arguments that do not fit the first constructor's types, such as the composable item of
     * kind 0.
     */
    constructor(
        modifier: Any?,
        content: () -> Unit,
        item: Any?,
        changedFlags: Int,
        extraFlags: Int,
        kind: Int
    ) : super(2) {
        this.kind = kind
        this.modifier = modifier
        this.content = content
        this.item = item
        this.changedFlags = changedFlags
        this.extraFlags = extraFlags
    }

    /**
     * Sets kind to 4 so the else branch runs, and stores onEvent in modifier and the view model in
     * item to match that branch's casts.
     */
    constructor(
        content: () -> Unit,
        onEvent: (Any?) -> Unit,
        model: SourceCompileViewModel,
        changedFlags: Int,
        extraFlags: Int
    ) : super(2) {
        this.kind = 4
        this.content = content
        this.modifier = onEvent
        this.item = model
        this.changedFlags = changedFlags
        this.extraFlags = extraFlags
    }

    /**
     * Runs the composable body below with the composer it is given.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        (body as (Composer, Int) -> Unit)(composer, changed)

    /**
     * Kind 3 casts modifier to ColumnMode,
     * and the else branch casts it to a function, so the field's contents must match the kind.
     */
    private val body: @Composable () -> Unit = {
        when (kind) {
            0 -> AppTextButton(
                modifier as Modifier,
                content,
                item as @Composable RowScope.() -> Unit
            )

            1 -> SearchListItem(
                modifier as Modifier,
                item as SearchVideo,
                content
            )

            2 -> VideoInfo(
                modifier as Modifier,
                item as Video,
                content
            )

            3 -> DetailScreen(
                modifier as ColumnMode,
                content,
                item as DetailViewModel
            )

            else -> SourceCompileScreen(
                content,
                modifier as (VideoSource) -> Unit,
                item as SourceCompileViewModel
            )
        }
    }
}
