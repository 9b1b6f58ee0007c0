/*
 * Navigates to the detail route and passes the video, serialized with toJson, as the path
 * argument.
 */
package app.navigation

import androidx.navigation.NavHostController

import com.android.ienjoy.app.data.entities.Video

class NavigateToVideo(private val controller: NavHostController) : (Video) -> Unit {
    override fun invoke(video: Video) {
        controller.navigate(DetailRoute.INSTANCE.buildPath(video.toJson()))
    }
}
