/*
 * Holds a route name. buildPath appends each argument as its own segment, so route detail with
 * ("a", 3) gives detail/a/3.
 */
package app.navigation;

public abstract class NavRoute {
    public final String route;

    public NavRoute(String str) {
        this.route = str;
    }

    public final String buildPath(Object... objArr) {
        StringBuilder sb = new StringBuilder();
        for (Object obj : objArr) {
            sb.append("/" + obj);
        }
        return route + ((Object) sb);
    }
}
