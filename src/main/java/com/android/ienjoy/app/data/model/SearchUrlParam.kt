/*
 * Carries a base URL, a URL, a search key and a page number that defaults to 1.
 */
package com.android.ienjoy.app.data.model

import androidx.compose.runtime.Stable

@Stable
data class SearchUrlParam(
    val baseUrl : String,
    val url: String,
    val page :Int = 1,
    val key : String,
)
