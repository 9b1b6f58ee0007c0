/*
 * When invoked, navigates the stored controller to the changeTheme route.
 */
package app.navigation

import androidx.navigation.NavHostController

class NavigateToChangeTheme(private val controller: NavHostController) : () -> Unit {
    override fun invoke() {
        controller.navigate("changeTheme")
    }
}
