/*
 * Groups a base URL, a URL, an id, an optional alias, a page that defaults to 1, and optional
 * area, type and year Values.
 */
package com.android.ienjoy.app.data.model

import androidx.compose.runtime.Stable

@Stable
data class UrlParam(
    val baseUrl: String,
    val url: String,
    val id: Int,
    val alias: String?,
    val page: Int=1,

    val area: Values?,
    val type: Values?,
    val year: Values?

)
