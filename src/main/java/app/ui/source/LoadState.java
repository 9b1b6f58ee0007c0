/*
 * Empty marker interface that LoadingState, SuccessState and ErrorState each implement.
 */
package app.ui.source;

public interface LoadState {
}
