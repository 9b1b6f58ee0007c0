package app.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument

/**
 * Route of the source debug screen; the source goes in the path as JSON.
 * Kotlin callers write SourceDebugRoute.buildPath(...) on the object.
 */
object SourceDebugRoute : NavRoute("sourceDebug") {
    @JvmField
    val routePattern: String = "$route/{source}"

    @JvmField
    val arguments: List<NamedNavArgument> =
        listOf(navArgument("source", NavTransitionSpec.STRING_ARGUMENT_D as (NavArgumentBuilder) -> Unit))

    override fun hashCode(): Int = 2133077443

    override fun toString(): String = "SourceDebug"
}
