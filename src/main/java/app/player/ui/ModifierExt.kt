@file:JvmName("ModifierExt")

package app.player.ui

import java.util.Locale

/**
 * Milliseconds as "mm:ss", or "hh:mm:ss" once an hour is reached or when showHours is set.
 */
fun Long.formatTime(showHours: Boolean): String {
    val totalSeconds = this.coerceAtLeast(0L) / 1000
    val hours = totalSeconds / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    return if (hours > 0 || showHours) String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds)
    else String.format(Locale.ROOT, "%02d:%02d", minutes, seconds)
}
