/*
 * Navigation route for a source debug screen. It is a single shared instance whose pattern adds
 * one {source} placeholder to the route name, with a one-entry argument list configured by
 * NavTransitionSpec.STRING_ARGUMENT_D. Every SourceDebugRoute compares equal, and hashCode and
 * toString return constants.
 */
package app.navigation;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SourceDebugRoute extends NavRoute {
    public static final SourceDebugRoute INSTANCE;
    public static final List<NamedNavArgument> arguments;
    public static final String routePattern;

    static {
        SourceDebugRoute sourceDebugRoute = new SourceDebugRoute("sourceDebug");
        INSTANCE = sourceDebugRoute;
        // Gives sourceDebug/{source}; INSTANCE.buildPath(x) yields sourceDebug/x to fill that
        // placeholder.
        routePattern = sourceDebugRoute.route + "/{source}";
        arguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("source", (Function1) NavTransitionSpec.STRING_ARGUMENT_D));
    }

    public SourceDebugRoute(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceDebugRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2133077443;
    }

    @Override
    public final String toString() {
        return "SourceDebug";
    }
}
