package com.android.ienjoy.app.ui.intent

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

class ImportSourceActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drawing behind the system bars, together with a transparent status bar, lets the screen
        // content reach the top edge.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.Transparent.toArgb()
        val data = intent.data
        if (data != null){
            if (data.scheme == "ienjoy"){
                val url = data.getQueryParameter("url")
                if (url.isNullOrBlank()) {
                    finish()
                }
            }
            setContent {
                ImportSourceScreen(data, context = this)
            }
        }else{
            // Without a data URI there is nothing to import, so the activity closes.
            finish()
        }
    }

}
