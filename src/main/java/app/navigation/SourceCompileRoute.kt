package app.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument

/**
 * Route of the source editor with a source URL in the path.
 * Kotlin callers write SourceCompileRoute.buildPath(...) on the object.
 */
object SourceCompileRoute : NavRoute("sourceCompile") {
    @JvmField
    val routePattern: String = "$route/{sourceUrl}"

    @JvmField
    val arguments: List<NamedNavArgument> =
        listOf(navArgument("sourceUrl", NavTransitionSpec.STRING_ARGUMENT_C as (NavArgumentBuilder) -> Unit))

    override fun hashCode(): Int = 596825507

    override fun toString(): String = "SourceCompile"
}
