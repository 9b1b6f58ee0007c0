/*
 * Describes a category by id and name, with an optional alias, a SubClassify and a string-keyed
 * Filter map.
 */
package com.android.ienjoy.app.data.model

import androidx.compose.runtime.Stable

@Stable
data class Classify(
    val id: Int = 0,
    val name: String = "",
    val alias: String? = null,
    val subClassify: SubClassify? = null,
    val filter: Map<String, Filter>? = null
)
