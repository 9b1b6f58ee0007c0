/*
 * Serializes a VideoSource with toJson() and navigates to the path SourceDebugRoute.buildPath
 * builds from that text.
 */
package app.navigation

import androidx.navigation.NavHostController
import com.android.ienjoy.app.data.entities.VideoSource

class NavigateToSourceDetail(
    private val controller: NavHostController,
) : (VideoSource) -> Unit {
    override fun invoke(source: VideoSource) {
        controller.navigate(SourceDebugRoute.INSTANCE.buildPath(source.toJson()))
    }
}
