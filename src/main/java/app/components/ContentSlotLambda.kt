/*
 * Holds a Modifier, an int id and a function, and when invoked with a Composer composes
 * AppTextButton for kind 0 or EmptyState for any other kind. The content field is loosely typed
 * and is cast inside each branch.
 */
package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ContentSlotLambda(
    val modifier: Modifier,
    val id: Int,
    val content: Function<*>,
    val changedFlags: Int,
    val extraFlags: Int,
    val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Runs the composable body below with the composer it is given.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        (body as (Composer, Int) -> Unit)(composer, changed)

    private val body: @Composable () -> Unit = {
        when (kind) {
            // Kind 0 needs content to be a plain function, while every other kind treats it as an
            // optional composable.
            0 -> AppTextButton(
                modifier,
                id,
                content as () -> Unit
            )

            else -> EmptyState(
                modifier,
                id,
                content as (@Composable () -> Unit)?
            )
        }
    }
}
