package app.navigation

import androidx.navigation.NavHostController
import com.android.ienjoy.app.data.entities.Video

// 定义一个导航到视频详情页面的动作类
class NavigateToVideoAction(private val navController: NavHostController) : (Video) -> Unit {
    // 实现invoke方法，传入一个Video对象作为参数
    override fun invoke(video: Video) {
        // 使用navController导航到详情页面，并将视频对象转换为JSON字符串传递
        navController.navigate(DetailRoute.INSTANCE.buildPath(video.toJson()))
    }
}
