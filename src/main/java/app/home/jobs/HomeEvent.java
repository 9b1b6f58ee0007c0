/*
 * Memberless marker type for events such as Refresh and CancelSearch that the effects pass to
 * HomeViewModel.onEvent.
 */
package app.home.jobs;

public interface HomeEvent {
}
