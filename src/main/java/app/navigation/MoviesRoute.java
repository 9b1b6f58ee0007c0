/*
 * Navigation route for a movies screen. It is a single shared instance whose pattern adds one
 * {sourceUrl} placeholder to the route name, with a one-entry argument list configured by
 * NavTransitionSpec.STRING_ARGUMENT_B. Every MoviesRoute compares equal, and hashCode and toString
 * return constants.
 */
package app.navigation;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class MoviesRoute extends NavRoute {
    public static final MoviesRoute INSTANCE;
    public static final List<NamedNavArgument> arguments;
    public static final String routePattern;

    static {
        MoviesRoute moviesRoute = new MoviesRoute("movies");
        INSTANCE = moviesRoute;
        // Gives movies/{sourceUrl}; INSTANCE.buildPath(x) yields movies/x to fill that
        // placeholder.
        routePattern = moviesRoute.route + "/{sourceUrl}";
        arguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("sourceUrl", (Function1) NavTransitionSpec.STRING_ARGUMENT_B));
    }

    public MoviesRoute(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoviesRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1772470888;
    }

    @Override
    public final String toString() {
        return "Movies";
    }
}
