/*
 * A shared callback that does nothing, for slots that need an action.
 */
package app.ui.main

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
