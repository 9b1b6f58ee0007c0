package app.navigation

import androidx.navigation.NavHostController

// 定义一个类，用于导航到设置页面的操作
class NavigateToSettingAction(private val navController: NavHostController) : () -> Unit {
    // 重写invoke方法，执行导航操作
    override fun invoke() {
        // 使用导航控制器导航到设置页面
        navController.navigate("setting")
    }
}
