/*
 * Bundles an HTML text with a rule, a list flag and a field name.
 */
package com.android.ienjoy.app.data.model

import androidx.compose.runtime.Stable

@Stable
data class TestRule(
    val html: String,
    val rule: String,
    val isList:Boolean,
    val field:String

)
