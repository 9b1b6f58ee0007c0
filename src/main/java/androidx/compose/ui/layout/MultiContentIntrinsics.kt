/*
 * Computes min and max intrinsic widths and heights for a layout whose policy takes several lists
 * of children, by running that policy's own measure pass on wrapped children. Each method wraps
 * every child in a DefaultIntrinsicMeasurable tagged Min or Max and Width or Height. It builds an
 * IntrinsicsMeasureScope from the caller's scope and layout direction, measures under constraints
 * bounding only the given axis, and returns the result's size on the other axis. No state is kept
 * between calls.
 */
package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints

object MultiContentIntrinsics {
    fun measureMaxWidth(
        measurePolicy: MultiContentMeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<List<IntrinsicMeasurable>>,
        height: Int
    ): Int {
        // The nested map keeps the outer list's order and sizes, so the policy still sees one
        // inner list per content slot, with each child at its former index.
        val wrappedMeasureables = measurables.map { subcompose ->
            subcompose.map {
                DefaultIntrinsicMeasurable(
                    measurable = it,
                    minMax = IntrinsicMinMax.Max,
                    widthHeight = IntrinsicWidthHeight.Width
                )
            }
        }
        // with(measurePolicy) is needed because measure is an extension declared inside the
        // policy, callable only while the policy is in scope as a receiver.
        val layoutResult = with(measurePolicy) {
            // Constraints(maxHeight = height) leaves the other bounds at their defaults, so for
            // height 100 the policy gets width 0 to Infinity and height 0 to 100, and the width it
            // reports is returned.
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

    fun measureMaxHeight(
        measurePolicy: MultiContentMeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<List<IntrinsicMeasurable>>,
        width: Int
    ): Int {
        val wrappedMeasureables = measurables.map { subcompose ->
            subcompose.map {
                DefaultIntrinsicMeasurable(
                    measurable = it,
                    minMax = IntrinsicMinMax.Max,
                    widthHeight = IntrinsicWidthHeight.Height
                )
            }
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
     * Differs from measureMaxWidth only in the Min tag, so a policy whose result does not depend
     * on its children returns the same value from both.
     */
    fun measureMinWidth(
        measurePolicy: MultiContentMeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<List<IntrinsicMeasurable>>,
        height: Int
    ): Int {
        val wrappedMeasureables = measurables.map { subcompose ->
            subcompose.map {
                DefaultIntrinsicMeasurable(
                    measurable = it,
                    minMax = IntrinsicMinMax.Min,
                    widthHeight = IntrinsicWidthHeight.Width
                )
            }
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

    fun measureMinHeight(
        measurePolicy: MultiContentMeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<List<IntrinsicMeasurable>>,
        width: Int
    ): Int {
        val wrappedMeasureables = measurables.map { subcompose ->
            subcompose.map {
                DefaultIntrinsicMeasurable(
                    measurable = it,
                    minMax = IntrinsicMinMax.Min,
                    widthHeight = IntrinsicWidthHeight.Height
                )
            }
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
}
