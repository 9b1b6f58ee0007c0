/*
 * Common base for the Start, Progress, Complete and Failed search states; it declares no members.
 */
package app.dlna;

public abstract class SearchState {}
