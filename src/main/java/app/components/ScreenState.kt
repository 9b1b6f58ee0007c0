package app.components

/**
 * What a list screen shows: its content (SuccessState), a spinner, an empty message or an error.
 */
interface ScreenState

object LoadingState : ScreenState

object EmptyState : ScreenState
