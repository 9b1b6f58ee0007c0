/*
 * Pairs a drawable resource id with a string resource id; the annotations let lint flag other
 * resource types.
 */
package com.android.ienjoy.app.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

@Stable
data class NavBarItem(
    @DrawableRes
    val iconId: Int,
    @StringRes
    val nameId: Int,
)
