/*
 * Callable that navigates the given controller to the literal "search" route on each call.
 */
package app.navigation

import androidx.navigation.NavHostController

class NavigateToSearch2(
    private val controller: NavHostController,
) : () -> Unit {
    override fun invoke() {
        controller.navigate("search")
    }
}
