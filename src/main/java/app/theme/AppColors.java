/*
 * Defines the app palette as static Compose colours. ColorKt.Color builds each one from a
 * 0xAARRGGBB long, and each field stores the long that Compose's Color value class wraps.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class AppColors {

    public static final long white = ColorKt.Color(0xFFFFFFFFL);

    public static final long lightGray = ColorKt.Color(0xFFF0F0F0L);

    public static final long silver = ColorKt.Color(0xFFE5E5E5L);

    public static final long darkGreen = ColorKt.Color(0xFF191919L);

    public static final long teal = ColorKt.Color(0xFF252525L);

    public static final long blue = ColorKt.Color(0xFF333333L);

    public static final long pink = ColorKt.Color(0xFFC6C6C6L);

    public static final long purple = ColorKt.Color(0xFFA8ABB2L);

    public static final long indigo = ColorKt.Color(0xFF767676L);

    public static final long green = ColorKt.Color(0xFF00DC5AL);

    public static final long orange = ColorKt.Color(0xFFFFC800L);

    public static final long red = ColorKt.Color(0xFFFF663CL);

    public static final long cyan = ColorKt.Color(0xFF1E9FFFL);

    /**
     * This entry and the next are the only ones whose leading alpha byte is below FF, so only
     * these two draw partly transparent.
     */
    public static final long translucentBlack = ColorKt.Color(0x806C6C6CL);

    public static final long translucentRed = ColorKt.Color(0x99000000L);

}
