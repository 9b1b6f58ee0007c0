/*
 * Computes min and max intrinsic widths and heights for a layout with a single list of children by
 * running its MeasurePolicy's measure pass on wrapped children. Each of the four public intrinsic
 * functions passes its arguments unchanged to the matching measure function. Each measure function
 * wraps every child in a DefaultIntrinsicMeasurable tagged Min or Max and Width or Height. It then
 * measures inside an IntrinsicsMeasureScope built from the caller's scope and layout direction,
 * and returns the size on the unconstrained axis.
 */
package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints

object SingleContentIntrinsics {
    /**
     * Forwards to measureMaxWidth, so a change to how max width is found belongs there and reaches
     * both entry points.
     */
    fun maxIntrinsicWidth(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int =
        SingleContentIntrinsics.measureMaxWidth(
            measurePolicy,
            intrinsicMeasureScope,
            measurables,
            height
        )

    fun minIntrinsicWidth(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int =
        SingleContentIntrinsics.measureMinWidth(
            measurePolicy,
            intrinsicMeasureScope,
            measurables,
            height
        )

    fun maxIntrinsicHeight(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int =
        SingleContentIntrinsics.measureMaxHeight(
            measurePolicy,
            intrinsicMeasureScope,
            measurables,
            width
        )

    fun minIntrinsicHeight(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int =
        SingleContentIntrinsics.measureMinHeight(
            measurePolicy,
            intrinsicMeasureScope,
            measurables,
            width
        )

    /**
     * The given width becomes the only upper bound, leaving height unbounded; for width 200 the
     * policy lays out within width 0 to 200, and the height it reports is returned.
     */
    fun measureMaxHeight(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        // Wrapping keeps list order and count, so an empty input gives the policy an empty list
        // and the result is whatever size it reports for no children.
        val wrappedMeasurables = measurables.map {
            DefaultIntrinsicMeasurable(
                measurable = it,
                minMax = IntrinsicMinMax.Max,
                widthHeight = IntrinsicWidthHeight.Height
            )
        }
        // The policy must be the receiver because measure is an extension on MeasureScope declared
        // within it.
        val layoutResult = with(measurePolicy) {
            IntrinsicsMeasureScope(
                intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            ).measure(
                measurables = wrappedMeasurables,
                constraints = Constraints(maxWidth = width)
            )
        }
        return layoutResult.height
    }


    /**
     * Mirror of measureMaxHeight with the axes swapped: the height bounds the constraints and the
     * result's width is returned.
     */
    fun measureMaxWidth(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val wrappedMeasureables = measurables.map {
            DefaultIntrinsicMeasurable(
                measurable = it,
                minMax = IntrinsicMinMax.Max,
                widthHeight = IntrinsicWidthHeight.Width
            )
        }
        val layoutResult = with(measurePolicy) {
            IntrinsicsMeasureScope(
                intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            ).measure(
                measurables = wrappedMeasureables,
                constraints = Constraints(maxHeight = height)
            )
        }
        return layoutResult.width
    }



    /**
     * Same as measureMaxHeight except that every child is tagged Min instead of Max; constraints
     * and the returned height are built the same way.
     */
    fun measureMinHeight(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val wrappedMeasureables = measurables.map {
            DefaultIntrinsicMeasurable(
                measurable = it,
                minMax = IntrinsicMinMax.Min,
                widthHeight = IntrinsicWidthHeight.Height
            )
        }
        val layoutResult = with(measurePolicy) {
            IntrinsicsMeasureScope(
                intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            ).measure(
                measurables = wrappedMeasureables,
                constraints = Constraints(maxWidth = width)
            )
        }
        return layoutResult.height
    }


    /**
     * Width counterpart of measureMinHeight: height bounds the constraints, children carry the Min
     * and Width tags, and the result's width is returned.
     */
    fun measureMinWidth(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val wrappedMeasureables = measurables.map {
            DefaultIntrinsicMeasurable(
                measurable = it,
                minMax = IntrinsicMinMax.Min,
                widthHeight = IntrinsicWidthHeight.Width
            )
        }
        val layoutResult = with(measurePolicy) {
            IntrinsicsMeasureScope(
                intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            ).measure(
                measurables = wrappedMeasureables,
                constraints = Constraints(maxHeight = height)
            )
        }
        return layoutResult.width
    }
}
