package app.navigation

import androidx.navigation.NavHostController

// 创建一个导航到开源许可证页面的动作类
class NavigateToOpenSourceLicenseAction(private val navController: NavHostController) : () -> Unit {
    // 重写invoke方法，当调用该方法时，导航到"openSourceLicense"页面
    override fun invoke() {
        // 使用navController导航到"openSourceLicense"页面
        navController.navigate("openSourceLicense")
    }
}
