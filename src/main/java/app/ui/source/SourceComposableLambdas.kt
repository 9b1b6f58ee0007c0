/*
 * Supplies the icons and dropdown menu labels of the source screens as reusable composable
 * function objects. Each instance keeps an integer id fixed at construction, and invoke switches
 * on it to emit one Icon or one DropDownMenuItemText from resources. The companion builds one
 * shared instance per id from 0 to 19, so callers reuse them rather than creating new lambdas.
 */
package app.ui.source

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.components.DropDownMenuItemText
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.R

// Shared composable lambdas of the source screens, chosen by id.
internal class SourceComposableLambdas(private val id: Int) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The id never changes after construction, so each instance always draws the same element.
        when (id) {
            // Id 0 draws the more-options icon with Icon's default tint, taken from the
            // surrounding content color.
            0 -> {
                Icon(
                    painter = painterResource(id = R.drawable.ic_more_vert),
                    contentDescription = stringResource(id = R.string.more_btn)
                )
            }

            // Ids 1 to 11, like 14 to 18, each render one label through DropDownMenuItemText from
            // a string resource id.
            1 -> DropDownMenuItemText(id = R.string.source_group_add)
            2 -> DropDownMenuItemText(id = R.string.source_group_remove)
            3 -> DropDownMenuItemText(id = R.string.source_selected_enable)
            4 -> DropDownMenuItemText(id = R.string.source_selected_disable)
            5 -> DropDownMenuItemText(id = R.string.source_selected_export)
            6 -> DropDownMenuItemText(id = R.string.source_selected_check)
            7 -> DropDownMenuItemText(id = R.string.source_selected_share)
            8 -> DropDownMenuItemText(id = R.string.edit)
            9 -> DropDownMenuItemText(id = R.string.setTop)
            10 -> DropDownMenuItemText(id = R.string.setBottom)
            11 -> DropDownMenuItemText(id = R.string.delete)
            // Ids 12 and 13 set an explicit tint from AppTheme.colors.iconColor, so they follow
            // the app theme; 13 is otherwise identical to 0.
            12 -> Icon(
                painter = painterResource(id = R.drawable.ic_filter_alt),
                contentDescription = stringResource(id = R.string.source_group_filter),
                tint = AppTheme.colors.iconColor
            )

            13 -> Icon(
                painter = painterResource(id = R.drawable.ic_more_vert),
                contentDescription = stringResource(id = R.string.more_btn),
                tint = AppTheme.colors.iconColor
            )

            14 -> DropDownMenuItemText(id = R.string.source_add)
            15 -> DropDownMenuItemText(id = R.string.local_import_source)
            16 -> DropDownMenuItemText(id = R.string.net_import_source)
            17 -> DropDownMenuItemText(id = R.string.scan_qrcode_import_source)
            // Every id without its own branch, 19 and any negative or larger value, falls through
            // to the group-management label below.
            18 -> DropDownMenuItemText(id = R.string.export_source)
            else -> DropDownMenuItemText(id = R.string.source_group_manage)
        }
    }

    companion object {
        @JvmField
        val toolbarMoreIconLambda = SourceComposableLambdas(0)
        @JvmField
        val toolbarAddGroupLambda = SourceComposableLambdas(1)
        @JvmField
        val toolbarRemoveGroupLambda = SourceComposableLambdas(2)
        @JvmField
        val toolbarEnableSelectedLambda = SourceComposableLambdas(3)
        @JvmField
        val toolbarDisableSelectedLambda = SourceComposableLambdas(4)
        @JvmField
        val toolbarExportSelectedLambda = SourceComposableLambdas(5)
        @JvmField
        val toolbarCheckSelectedLambda = SourceComposableLambdas(6)
        @JvmField
        val toolbarShareSelectedLambda = SourceComposableLambdas(7)
        @JvmField
        val itemEditLambda = SourceComposableLambdas(8)
        @JvmField
        val itemSetTopLambda = SourceComposableLambdas(9)
        @JvmField
        val itemSetBottomLambda = SourceComposableLambdas(10)
        @JvmField
        val itemDeleteLambda = SourceComposableLambdas(11)
        @JvmField
        val pageFilterIconLambda = SourceComposableLambdas(12)
        @JvmField
        val pageMoreIconLambda = SourceComposableLambdas(13)
        @JvmField
        val pageAddSourceLambda = SourceComposableLambdas(14)
        @JvmField
        val pageLocalImportLambda = SourceComposableLambdas(15)
        @JvmField
        val pageNetImportLambda = SourceComposableLambdas(16)
        @JvmField
        val pageScanImportLambda = SourceComposableLambdas(17)
        @JvmField
        val pageExportLambda = SourceComposableLambdas(18)
        /**
         * Id 19 has no branch of its own and relies on the else case.
         */
        @JvmField
        val pageManageGroupLambda = SourceComposableLambdas(19)
    }
}
