package app.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument

/**
 * Route of the movie list; the source URL goes in the path, encoded.
 * Kotlin callers write MoviesRoute.buildPath(...) on the object.
 */
object MoviesRoute : NavRoute("movies") {
    @JvmField
    val routePattern: String = "$route/{sourceUrl}"

    @JvmField
    val arguments: List<NamedNavArgument> =
        listOf(navArgument("sourceUrl", NavTransitionSpec.STRING_ARGUMENT_B as (NavArgumentBuilder) -> Unit))

    override fun hashCode(): Int = -1772470888

    override fun toString(): String = "Movies"
}
