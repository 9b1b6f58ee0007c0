/*
 * Marker interface with no members, implemented by the classify, filter and sub-classify change
 * values.
 */
package app.home.paging;

public interface MoviesChange {
}
