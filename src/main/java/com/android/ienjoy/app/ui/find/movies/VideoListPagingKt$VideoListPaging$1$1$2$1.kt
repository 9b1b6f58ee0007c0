/*
 * Writes the measured height of the modified layout into the shared $heightState each time that
 * layout is remeasured.
 */
package com.android.ienjoy.app.ui.find.movies

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.OnRemeasuredModifier
import androidx.compose.ui.unit.IntSize

class `VideoListPagingKt$VideoListPaging$1$1$2$1`(
    @JvmField val `$heightState`: MutableIntState,
) : OnRemeasuredModifier {

    override fun onRemeasured(size: IntSize) {
        // Only the height is kept; the width of size is dropped.
        `$heightState`.intValue = size.height
    }
}
