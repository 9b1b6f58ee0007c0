/*
 * Holds a stream URL plus optional request headers for playback.
 */
package com.android.ienjoy.app.data.model

import androidx.compose.runtime.Stable

@Stable
data class VideoPlayerSource(val url: String, val header: Map<String, String>? = null)
