package com.android.ienjoy.app.ui.main

import android.os.Bundle
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import app.toast.Stamp
import utils.ScreenState

class MainActivity : ComponentActivity() {
    private val stamp = Stamp()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        onBackPressedDispatcher.addCallback(this) {
            // The activity finishes only when stamp.check accepts the current time.
            // elapsedRealtime is monotonic, so wall-clock changes do not affect the check.
            if (stamp.check(SystemClock.elapsedRealtime())){
                finish()
            }
        }
        val viewModel: MainViewModel by viewModels()
        setContent {
            MainScreen(viewModel, context = this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared ScreenState. The releasable is released before its reference is set to
        // null, and instance is dropped along with it.
        ScreenState.apply {
            isActive = false
            releasable?.release()
            releasable = null
            instance = null
        }
    }
}
