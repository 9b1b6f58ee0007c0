package app.navigation

import androidx.navigation.NavHostController

// 用于导航到反馈页面的类
class NavigateToFeedbackAction(private val navController: NavHostController) : () -> Unit {
    // 当调用invoke时，导航到反馈页面
    override fun invoke() {
        // 使用NavHostController导航到"feedback"页面
        navController.navigate("feedback")
    }
}
