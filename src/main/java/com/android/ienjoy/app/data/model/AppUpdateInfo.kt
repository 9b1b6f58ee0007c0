/*
 * Holds the version, description and download link of an app update, with a shared all-blank Empty
 * default.
 */
package com.android.ienjoy.app.data.model

import androidx.compose.runtime.Stable

@Stable
data class AppUpdateInfo(
    val versionName: String = "",
    val updateDescription: String = "",
    val downloadUrl: String = ""
) {
    companion object {
        val Empty = AppUpdateInfo()
    }
}
