package app.navigation

import androidx.navigation.NavHostController

// 实现返回上一级的导航动作类
class NavigateUpAction(private val navController: NavHostController, private val index: Int): () -> Unit {
    // 调用invoke方法时，执行返回上一级的操作
    override fun invoke() {
        // 使用导航控制器的navigateUp方法实现返回上一级
        navController.navigateUp()
    }
}
