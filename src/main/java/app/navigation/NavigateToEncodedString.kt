/*
 * Navigates to SourceCompileRoute, Uri-encoding the string so '/' or '?' stays inside one route
 * argument.
 */
package app.navigation

import android.net.Uri
import androidx.navigation.NavHostController

class NavigateToEncodedString(
    private val controller: NavHostController,
) : (String) -> Unit {
    override fun invoke(path: String) {
        controller.navigate(SourceCompileRoute.INSTANCE.buildPath(Uri.encode(path)))
    }
}
