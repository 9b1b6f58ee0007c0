/*
 * One option with an id, a name and an optional alias; every field has a default.
 */
package com.android.ienjoy.app.data.model

import androidx.compose.runtime.Stable

@Stable
data class Values(
    val id: Int = 0,
    val name: String = "",
    val alias: String? = null
)
