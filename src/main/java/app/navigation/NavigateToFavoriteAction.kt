/*
 * Navigates to the "favorite" route when invoked, as a no-argument callback wrapping a
 * NavHostController.
 */
package app.navigation

import androidx.navigation.NavHostController

// 导航到收藏页面的操作类
class NavigateToFavoriteAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // 使用导航控制器导航到收藏页面
        navController.navigate("favorite")
    }
}
