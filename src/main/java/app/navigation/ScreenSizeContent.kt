package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.components.MultiLambda
import com.android.ienjoy.app.data.model.ScreenSize

/**
 * The app's navigation host: starts on the dashboard; the graph is MultiLambda kind 2. New pages
 * slide in from the right and go back out to the right.
 */
@Composable
fun ScreenSizeContent(screenSize: ScreenSize) {
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = "dashboard",
        enterTransition = { NavTransitionSpec.SLIDE_IN_SECOND(this) },
        exitTransition = { NavTransitionSpec.SLIDE_OUT_SECOND.invoke_2(this) },
        popEnterTransition = { NavTransitionSpec.SLIDE_IN_FOURTH(this) },
        popExitTransition = { NavTransitionSpec.SLIDE_OUT_FOURTH.invoke_2(this) },
        builder = { MultiLambda(2, screenSize, navController).invoke(this) }
    )
}
