/*
 * Holds one Material3 Shapes set with rounded corners of 5, 10 and 20 dp for small, medium and
 * large. The null slots, marked by mask 17, keep the default extraSmall and extraLarge.
 */
package app.theme;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.ui.unit.Dp;

public abstract class AppShapes {

    public static final Shapes defaultShapes = new Shapes(
            null,
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(5)),
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(10)),
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(20)),
            null, 17, null
    );

}
