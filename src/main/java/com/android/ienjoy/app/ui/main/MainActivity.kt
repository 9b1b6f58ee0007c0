package com.android.ienjoy.app.ui.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import app.filesystem.DispatchingLambda
import app.toast.Stamp
import app.ui.main.MainScreenContent
import com.android.ienjoy.app.util.ScreenState
import android.os.SystemClock

class MainActivity : ComponentActivity() {
    val stamp = Stamp()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        onBackPressedDispatcher.addCallback(this) {
            // A second press within two seconds finishes the activity; the first asks to press
            // again (DispatchingLambda kind 4 keeps the time of the last press in stamp).
            DispatchingLambda(this@MainActivity, 4).invoke(this)
        }
        val viewModel = viewModels<MainViewModel>()
        setContent {
            MainScreenContent(viewModel, this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared ScreenState. The releasable is released before its reference is set to
        // null, and instance is dropped along with it.
        // (The releasable is the web service of the Mine page; instance is its address.)
        ScreenState.apply {
            isActive = false
            releasable?.release()
            releasable = null
            instance = null
        }
    }
}
