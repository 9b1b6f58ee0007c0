package app.navigation

import androidx.navigation.NavHostController

// 提供导航到贡献页面的功能
class NavigateToContributeAction(private val navController: NavHostController) : () -> Unit {
    // 当调用invoke方法时，导航到贡献页面
    override fun invoke() {
        // 通过导航控制器导航到贡献页面
        navController.navigate("contribute")
    }
}
