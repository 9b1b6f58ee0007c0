/*
 * Opens the movies route with the source URL passed through Uri.encode, so its slashes cannot
 * split the route path.
 */
package app.navigation

import android.net.Uri

import androidx.navigation.NavHostController

import com.android.ienjoy.app.data.entities.VideoSource

class NavigateToVideoSource(private val controller: NavHostController) : (VideoSource) -> Unit {
    override fun invoke(source: VideoSource) {
        controller.navigate(MoviesRoute.INSTANCE.buildPath(Uri.encode(source.sourceUrl)))
    }
}
