/*
 * Provides several function objects from one class, chosen by a variant number fixed at
 * construction. invoke(Any?) dispatches on the variant and casts its argument to the type that
 * variant expects, so a value of the wrong type fails with a ClassCastException. Variants 0, 2, 4
 * and 6 map a pixel offset. Variants 1 and 5 build 300 ms slide-in transitions and variants 3 and
 * 7 build slide-out transitions, and each of these calls one of the offset variants. Variants 8 to
 * 11 mark a navigation argument as a string.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** Navigation slide transitions, their offset functions and string-argument setup, chosen by variant. */
class NavTransitionSpec(private val variant: Int) : Function1<Any?, Any?> {
    /**
     * For example, passing 1080 to SLIDE_IN_FIRST returns 1080 and passing it to SLIDE_OUT_FIRST
     * returns -1080. Every variant above 7 falls through to the argument branch.
     */
    override fun invoke(value: Any?): Any? = when (variant) {
        0, 2, 4, 6 -> invoke(value as Int)
        1, 5 -> invoke(value as AnimatedContentTransitionScope<*>)
        3, 7 -> invoke_2(value as AnimatedContentTransitionScope<*>)
        else -> configureStringArgument(value as NavArgumentBuilder)
    }

    companion object {
        val SLIDE_IN_FIRST = NavTransitionSpec(0)
        val SLIDE_IN_SECOND = NavTransitionSpec(1)
        val SLIDE_OUT_FIRST = NavTransitionSpec(2)
        val SLIDE_OUT_SECOND = NavTransitionSpec(3)
        val SLIDE_IN_THIRD = NavTransitionSpec(4)
        val SLIDE_IN_FOURTH = NavTransitionSpec(5)
        val SLIDE_OUT_THIRD = NavTransitionSpec(6)
        val SLIDE_OUT_FOURTH = NavTransitionSpec(7)
        @JvmField
        val STRING_ARGUMENT_A = NavTransitionSpec(8)
        @JvmField
        val STRING_ARGUMENT_B = NavTransitionSpec(9)
        @JvmField
        val STRING_ARGUMENT_C = NavTransitionSpec(10)
        @JvmField
        val STRING_ARGUMENT_D = NavTransitionSpec(11)
    }

    /**
     * Variants 2 and 4 negate the value, and every other variant, including 6, returns it
     * unchanged. For a full width w, variant 0 gives w and variant 4 gives -w.
     */
    fun invoke(it: Int): Int = when (variant) {
        0 -> it
        2 -> -it
        4 -> -it
        else -> it
    }

    operator fun invoke(scope: AnimatedContentTransitionScope<*>): EnterTransition =
        when (variant) {
            // The offset lambda receives the content's full width. Variant 1 starts content off
            // the right edge, and variant 5 (the else branch) starts it off the left.
            1 -> slideInHorizontally(
                animationSpec = tween(300, easing = LinearOutSlowInEasing),
                initialOffsetX = { SLIDE_IN_FIRST.invoke(it) },
            )
            else -> slideInHorizontally(
                animationSpec = tween(300, easing = LinearOutSlowInEasing),
                initialOffsetX = { SLIDE_IN_THIRD.invoke(it) },
            )
        }

    fun invoke_2(scope: AnimatedContentTransitionScope<*>): ExitTransition =
        when (variant) {
            // Variant 3 moves the outgoing content to -width, off the left edge, and variant 7
            // moves it to +width, off the right.
            3 -> slideOutHorizontally(
                animationSpec = tween(300, easing = LinearOutSlowInEasing),
                targetOffsetX = { SLIDE_OUT_FIRST.invoke(it) },
            )
            else -> slideOutHorizontally(
                animationSpec = tween(300, easing = LinearOutSlowInEasing),
                targetOffsetX = { SLIDE_OUT_THIRD.invoke(it) },
            )
        }

    /**
     * Variants 8 to 11 all do only this.
     */
    fun configureStringArgument(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
