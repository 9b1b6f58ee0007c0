/*
 * Opens the source-import screen for an incoming intent URI, closing at once when the intent has
 * no URI or when an ienjoy link has no non-blank url query parameter.
 */
package com.android.ienjoy.app.ui.intent

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import app.ui.detail.ComposeContentLambda

class ImportSourceActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.Transparent.toArgb()
        val data = intent.data
        if (data != null){
            // Only ienjoy links are checked for a url parameter; a URI with any other scheme goes
            // straight to the screen.
            if (data.scheme == "ienjoy"){
                val url = data.getQueryParameter("url")
                if (url.isNullOrBlank()) {
                    // Returning after finish keeps setContent from running for a link with no url.
                    finish()
                    return
                }
            }
            setContent {
                // Kind 1 is the import screen inside the app theme.
                ComposeContentLambda(1, data, this).Content()
            }
        }else{
            finish()
        }
    }

}
