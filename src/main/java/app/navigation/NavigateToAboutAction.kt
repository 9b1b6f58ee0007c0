package app.navigation

import androidx.navigation.NavHostController

// 关于页面的导航动作
class NavigateToAboutAction(private val navController: NavHostController) : () -> Unit {
    // 调用invoke方法时，导航到"about"页面
    override fun invoke() {
        // 使用导航控制器导航到"about"页面
        navController.navigate("about")
    }
}
