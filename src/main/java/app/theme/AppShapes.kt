/*
 * Material 3 shapes rounding small, medium and large corners by 5, 10 and 20 dp; other sizes keep
 * defaults.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

object AppShapes {

    @JvmField
    val defaultShapes = Shapes(
            small = RoundedCornerShape(5.dp),
            medium = RoundedCornerShape(10.dp),
            large = RoundedCornerShape(20.dp),
    )

}
