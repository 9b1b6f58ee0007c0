/*
 * Entry composable for the main activity: collects the view model's UI state and renders
 * MainContent inside the app theme.
 */
package app.ui.main

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.AppTheme2
import com.android.ienjoy.app.ui.main.MainActivity
import com.android.ienjoy.app.ui.main.MainViewModel

@Composable
internal fun MainScreenContent(viewModelLazy: Lazy<MainViewModel>, activity: MainActivity) {
    // Collection pauses while the lifecycle is below STARTED, and the State passed down lets
    // children recompose on changes.
    val state = viewModelLazy.value.uiStateFlow.collectAsStateWithLifecycle()
    AppTheme2 {
        MainContent(state, activity, viewModelLazy)
    }
}
