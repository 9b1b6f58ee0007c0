/*
 * Holds optional key, MIME type and skip string lists, all null by default, plus an update time
 * that defaults to zero.
 */
package com.android.ienjoy.app.data.model

import androidx.compose.runtime.Stable

@Stable
data class ParsingRule(
    val keyList : List<String>? = null,
    val mimeType: List<String>? = null,
    val skipList : List<String>? = null,
    val updateTime : Long = 0,
)
