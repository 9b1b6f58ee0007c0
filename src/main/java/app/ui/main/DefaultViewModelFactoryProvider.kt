/*
 * Wraps an activity so that calling it as a function returns that activity's default view model
 * factory.
 */
package app.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider.Factory

internal class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> Factory {
    override fun invoke(): Factory = activity.defaultViewModelProviderFactory
}
