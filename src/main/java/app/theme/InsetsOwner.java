/*
 * Empty marker interface; WindowHolder is its implementation shown here.
 */
package app.theme;

public interface InsetsOwner {
}
