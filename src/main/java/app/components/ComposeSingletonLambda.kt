/*
 * Supplies a fixed set of composable icon bodies as ready-made shared instances, each holding an
 * index that picks one branch of invoke. Callers run an instance inside a slot such as an
 * IconButton's content, as CustomTopBar does with its back icon. The constructor is private, so
 * the eleven companion fields, with indices 0 through 10, are the only instances. Each icon
 * differs only in drawable, string resource and AppTheme tint, and index 4 draws nothing at all.
 */
package app.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.R

/**
 * Shared icon content for the top bars and dialogs; `index` selects which body runs.
 */
class ComposeSingletonLambda private constructor(private val index: Int) {

    /**
     * Reads painterResource, stringResource and AppTheme.colors, so it must be called during
     * composition; with no parameters, its output depends only on the index and the current theme
     * and resources.
     */
    @Composable
    operator fun invoke() {
        // For example, index 1 (CUSTOM_TOP_BAR_BACK_ICON) draws ic_arrow_back tinted onSurface
        // with the back_state description, while index 2 passes a null contentDescription, which
        // marks the filter icon as decorative. Close icons use onSurfaceVariant except index 8,
        // which uses onSurface.
        when (index) {
            // BottomSheetDialog close icon
            0 -> Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.close_btn),
                tint = AppTheme.colors.onSurfaceVariant,
            )

            // CustomTopBar back icon
            1 -> Icon(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = stringResource(R.string.back_state),
                tint = AppTheme.colors.onSurface,
            )

            // HomeTopBar filter icon
            2 -> Icon(
                painter = painterResource(R.drawable.ic_filter_alt),
                contentDescription = null,
                tint = AppTheme.colors.onSurface,
            )

            // HomeTopBar search icon
            3 -> Icon(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = stringResource(R.string.search_title),
                tint = AppTheme.colors.onSurface,
            )

            // PopupDialog empty content
            4 -> Unit

            // PopupDialog close icon
            5 -> Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.close_btn),
                tint = AppTheme.colors.onSurfaceVariant,
            )

            // SearchRangeDialog close icon
            6 -> Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.close_btn),
                tint = AppTheme.colors.onSurfaceVariant,
            )

            // SearchTopBar back icon
            7 -> Icon(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = stringResource(R.string.back_state),
                tint = AppTheme.colors.onSurface,
            )

            // SearchTopBar close icon
            8 -> Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.close_btn),
                tint = AppTheme.colors.onSurface,
            )

            // SearchTopBar search icon
            9 -> Icon(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = stringResource(R.string.search_btn),
                tint = AppTheme.colors.onSurface,
            )

            // VideoSourceTopBar back icon
            else -> Icon(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = stringResource(R.string.back_state),
                tint = AppTheme.colors.onSurface,
            )
        }
    }

    /**
     * Each field is built once when the companion initializes and is then reused on every call, so
     * no new instance is allocated per recomposition.
     */
    companion object {
        /**
         * Exposes the instance as a plain static field on the outer class instead of through a
         * getter.
         */
        @JvmField
        val BOTTOM_SHEET_CLOSE_ICON = ComposeSingletonLambda(0)
        @JvmField
        val CUSTOM_TOP_BAR_BACK_ICON = ComposeSingletonLambda(1)
        @JvmField
        val HOME_TOP_BAR_FILTER_ICON = ComposeSingletonLambda(2)
        @JvmField
        val HOME_TOP_BAR_SEARCH_ICON = ComposeSingletonLambda(3)
        @JvmField
        val POPUP_DIALOG_EMPTY = ComposeSingletonLambda(4)
        @JvmField
        val POPUP_DIALOG_CLOSE_ICON = ComposeSingletonLambda(5)
        @JvmField
        val SEARCH_RANGE_CLOSE_ICON = ComposeSingletonLambda(6)
        @JvmField
        val SEARCH_TOP_BAR_BACK_ICON = ComposeSingletonLambda(7)
        @JvmField
        val SEARCH_TOP_BAR_CLOSE_ICON = ComposeSingletonLambda(8)
        @JvmField
        val SEARCH_TOP_BAR_SEARCH_ICON = ComposeSingletonLambda(9)
        /**
         * Index 10 has no branch of its own and resolves to the else branch.
         */
        @JvmField
        val VIDEO_SOURCE_BACK_ICON = ComposeSingletonLambda(10)
    }
}
