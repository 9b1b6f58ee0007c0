package app.navigation

import androidx.navigation.NavHostController

// 负责导航到备份页面的操作
class NavigateToBackupAction(private val navController: NavHostController) : () -> Unit {
    // 当对象被调用时，执行导航到备份页面的操作
    override fun invoke() {
        // 使用导航控制器导航到备份页面
        navController.navigate("backup")
    }
}
