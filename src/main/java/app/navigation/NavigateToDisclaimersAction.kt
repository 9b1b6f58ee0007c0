package app.navigation

import androidx.navigation.NavHostController

// 创建一个导航到免责声明页面的动作类
class NavigateToDisclaimersAction(private val navController: NavHostController) : () -> Unit {
    // 重写invoke方法，当调用该方法时，导航到"disclaimers"页面
    override fun invoke() {
        // 使用navController导航到"disclaimers"页面
        navController.navigate("disclaimers")
    }
}
