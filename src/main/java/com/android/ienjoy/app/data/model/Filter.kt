/*
 * A named filter with its option values, which may be null or empty.
 */
package com.android.ienjoy.app.data.model

import androidx.compose.runtime.Stable

@Stable
data class Filter(
    val name: String = "",
    val values : List<Values>? = emptyList()
)
