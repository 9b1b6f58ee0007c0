package app.navigation;

import androidx.navigation.NamedNavArgumentKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SourceCompileRoute extends NavRoute {
    public static final SourceCompileRoute INSTANCE;
    public static final List arguments;
    public static final String routePattern;

    static {
        SourceCompileRoute sourceCompileRoute = new SourceCompileRoute("sourceCompile");
        INSTANCE = sourceCompileRoute;
        routePattern = sourceCompileRoute.route + "/{sourceUrl}";
        arguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("sourceUrl", NavTransitionSpec.STRING_ARGUMENT_C));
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
