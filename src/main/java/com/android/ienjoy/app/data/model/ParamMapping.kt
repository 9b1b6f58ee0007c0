/*
 * Holds parameter key names, each defaulting to its own field name, so page defaults to "page".
 */
package com.android.ienjoy.app.data.model

import androidx.compose.runtime.Stable

@Stable
data class ParamMapping (
    val id : String = "id",
    val type : String = "type",
    val area : String = "area",
    val year :String = "year",
    val page : String = "page",
)
