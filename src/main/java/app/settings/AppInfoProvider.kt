/*
 * Provides formatters and the app version name on demand, chosen by kind. Each call builds a new
 * SimpleDateFormat instance, so no formatter is shared between callers.
 */
package app.settings

import android.content.pm.PackageManager
import android.os.Build
import java.text.SimpleDateFormat
import java.util.TimeZone
import com.android.ienjoy.app.IEnjoyApp

class AppInfoProvider(
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
        1 -> createGMTTimeFormat()
        2 -> {
            val packageManager = IEnjoyApp.instance.packageManager
            val packageName = IEnjoyApp.instance.packageName
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and above require the PackageInfoFlags overload; older releases take an
                // int flag.
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                packageManager.getPackageInfo(packageName, 0)
            }).versionName
        }
        else -> SimpleDateFormat("yyyy")
    }

    /**
     * The GMT zone makes the output independent of the device time zone.
     */
    private fun createGMTTimeFormat(): SimpleDateFormat = SimpleDateFormat("HH:mm:ss").apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    /**
     * Each shared instance has a fixed kind. Any kind other than 0 to 2, including 3, yields the
     * year formatter.
     */
    companion object {
        @JvmField
        val DATE_FILE_FORMAT = AppInfoProvider(0)
        @JvmField
        val TIME_GMT_FORMAT = AppInfoProvider(1)
        @JvmField
        val VERSION_NAME = AppInfoProvider(2)
        @JvmField
        val YEAR_FORMAT = AppInfoProvider(3)
    }
}
