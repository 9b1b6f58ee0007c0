/*
 * Turns a Video into toJson() text and navigates to the DetailRoute path buildPath makes from it.
 */
package app.navigation

import androidx.navigation.NavHostController
import com.android.ienjoy.app.data.entities.Video

class NavigateToVideoDetail(
    private val controller: NavHostController,
) : (Video) -> Unit {
    override fun invoke(video: Video) {
        controller.navigate(DetailRoute.INSTANCE.buildPath(video.toJson()))
    }
}
