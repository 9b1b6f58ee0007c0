/*
 * Two height constants as plain floats: 80 expanded and 56 collapsed.
 */
package app.components.pullrefresh;

import androidx.compose.ui.unit.Dp;

public abstract class DpSizes {
    public static final float ExpandedHeight = 80;
    public static final float CollapsedHeight = 56;
}
