/*
 * Navigates to the SourceDebugRoute path built from a VideoSource's toJson() text, with the same
 * route and steps as NavigateToSourceDetail.
 */
package app.navigation

import androidx.navigation.NavHostController
import com.android.ienjoy.app.data.entities.VideoSource

class NavigateToVideoSource2(
    private val controller: NavHostController,
) : (VideoSource) -> Unit {
    override fun invoke(source: VideoSource) {
        controller.navigate(SourceDebugRoute.INSTANCE.buildPath(source.toJson()))
    }
}
