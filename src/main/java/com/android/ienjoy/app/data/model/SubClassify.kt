/*
 * A named group of Values options; values may be null as well as empty.
 */
package com.android.ienjoy.app.data.model

import androidx.compose.runtime.Stable

@Stable
data class SubClassify(
    val name: String = "",
    val values: List<Values>? = emptyList(),
)
