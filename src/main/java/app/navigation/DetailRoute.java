/*
 * Navigation route for a detail screen. It is a single shared instance whose pattern adds one
 * {video} placeholder to the route name, with a one-entry argument list configured by
 * NavTransitionSpec.STRING_ARGUMENT_A. Every DetailRoute compares equal, and hashCode and toString
 * return constants.
 */
package app.navigation;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class DetailRoute extends NavRoute {
    public static final DetailRoute INSTANCE;
    public static final List<NamedNavArgument> arguments;
    public static final String routePattern;

    static {
        DetailRoute detailRoute = new DetailRoute("detail");
        INSTANCE = detailRoute;
        // Gives detail/{video}; INSTANCE.buildPath(x) yields detail/x to fill that placeholder.
        routePattern = detailRoute.route + "/{video}";
        arguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("video", (Function1) NavTransitionSpec.STRING_ARGUMENT_A));
    }

    public DetailRoute(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2039435610;
    }

    @Override
    public final String toString() {
        return "Detail";
    }
}
