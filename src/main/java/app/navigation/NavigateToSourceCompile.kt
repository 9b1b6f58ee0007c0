/*
 * Callable that navigates to the literal "sourceCompile" route, with no argument attached.
 */
package app.navigation

import androidx.navigation.NavHostController

class NavigateToSourceCompile(
    private val controller: NavHostController,
) : () -> Unit {
    override fun invoke() {
        controller.navigate("sourceCompile")
    }
}
