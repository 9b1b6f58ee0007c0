/*
 * Pairs a ColumnMode content type with an integer size type; neither has a default.
 */
package com.android.ienjoy.app.data.model

import app.toast.ColumnMode

data class ScreenSize(
    val contentType: ColumnMode,
    val sizeType: Int,
)
