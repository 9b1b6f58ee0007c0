/*
 * Invoking this sends the controller to the source route.
 */
package app.navigation

import androidx.navigation.NavHostController

class NavigateToSource(private val controller: NavHostController) : () -> Unit {
    override fun invoke() {
        controller.navigate("source")
    }
}
