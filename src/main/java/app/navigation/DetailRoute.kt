package app.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument

/**
 * Route of the detail screen; the video goes in the path as JSON.
 * Kotlin callers write DetailRoute.buildPath(...) on the object.
 */
object DetailRoute : NavRoute("detail") {
    @JvmField
    val routePattern: String = "$route/{video}"

    @JvmField
    val arguments: List<NamedNavArgument> =
        listOf(navArgument("video", NavTransitionSpec.STRING_ARGUMENT_A as (NavArgumentBuilder) -> Unit))

    override fun hashCode(): Int = -2039435610

    override fun toString(): String = "Detail"
}
