/*
 * Groups classify entries and a URL with optional named filters and an optional parameter-name
 * mapping, both defaulting to null.
 */
package com.android.ienjoy.app.data.model

import androidx.compose.runtime.Stable

@Stable
data class  FindFilter(
    val classify: List<Classify>,
    val url : String = "",
    val filter: Map<String, Filter>? = null,
    val mapping: ParamMapping? = null
)
