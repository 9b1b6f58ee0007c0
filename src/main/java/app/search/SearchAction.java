/*
 * Common type for the search screen's action classes; it declares no methods.
 */
package app.search;

public interface SearchAction {
}
