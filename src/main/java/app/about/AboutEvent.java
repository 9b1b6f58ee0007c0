/*
 * Marker interface implemented by CheckUpdate and CloseNewVersionTips; it declares no members.
 */
package app.about;

public interface AboutEvent {}
