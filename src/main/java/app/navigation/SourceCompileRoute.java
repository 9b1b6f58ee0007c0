/*
 * Navigation route for a source compile screen. It is a single shared instance whose pattern adds
 * one {sourceUrl} placeholder to the route name, with a one-entry argument list configured by
 * NavTransitionSpec.STRING_ARGUMENT_C. Every SourceCompileRoute compares equal, and hashCode and
 * toString return constants.
 */
package app.navigation;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SourceCompileRoute extends NavRoute {
    public static final SourceCompileRoute INSTANCE;
    public static final List<NamedNavArgument> arguments;
    public static final String routePattern;

    static {
        SourceCompileRoute sourceCompileRoute = new SourceCompileRoute("sourceCompile");
        INSTANCE = sourceCompileRoute;
        // Gives sourceCompile/{sourceUrl}; INSTANCE.buildPath(x) yields sourceCompile/x to fill
        // that placeholder.
        routePattern = sourceCompileRoute.route + "/{sourceUrl}";
        arguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("sourceUrl", (Function1) NavTransitionSpec.STRING_ARGUMENT_C));
    }

    public SourceCompileRoute(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceCompileRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 596825507;
    }

    @Override
    public final String toString() {
        return "SourceCompile";
    }
}
