/*
 * Invoking this sends the controller to the search route.
 */
package app.navigation

import androidx.navigation.NavHostController

class NavigateToSearch(private val controller: NavHostController) : () -> Unit {
    override fun invoke() {
        controller.navigate("search")
    }
}
