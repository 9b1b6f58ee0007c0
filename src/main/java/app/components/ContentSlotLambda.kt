package app.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Re-runs one of two composables with the arguments captured at construction. Kind 0 selects
 * AppTextButton and any other kind selects EmptyState. The content cast must match the chosen
 * kind.
 */
class ContentSlotLambda(
    val modifier: Modifier,
    val id: Int,
    val content: Function<*>,
    val changedFlags: Int,
    val extraFlags: Int,
    val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Setting bit 1 before updateChangedFlags marks the re-run as forced, so the callee recomposes
     * instead of skipping.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> AppTextButton(
                modifier,
                id,
                content as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                extraFlags
            )

            else -> EmptyState(
                modifier,
                id,
                content as Function2<Composer, Int, Unit>,
                composer,
                updateChangedFlags(changedFlags or 1),
                extraFlags
            )
        }
    }
}
