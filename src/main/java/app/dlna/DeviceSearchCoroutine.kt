/*
 * Starts UPnP discovery for a channel flow: a new IPv4-only control point is stored in the holder
 * and given a listener built on the producer scope, and then a search is sent.
 */
package app.dlna

import app.components.UiActions
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import top.ienjoy.cybergarage.upnp.ControlPoint
import top.ienjoy.cybergarage.upnp.UPnP

internal suspend fun DeviceSearchCoroutine(
    scope: ProducerScope<Any?>,
    controller: ControlPointHolder,
) {
    val deviceListener = DlnaDeviceListener(scope)
    val controlPoint = ControlPoint()
    UPnP.setEnable(UPnP.USE_ONLY_IPV4_ADDR)
    controller.controlPoint = controlPoint
    controller.controlPoint?.let { controlPoint ->
        controlPoint.addDeviceChangeListener(deviceListener)
        // If start() returns false, searching stays false and no search is sent.
        if (controller.searching) {
            controlPoint.search()
        } else if (controlPoint.start()) {
            controller.searching = true
            controlPoint.search()
        }
    }
    // Keep the producer open until the flow is cancelled, then run the cleanup
    scope.awaitClose(UiActions(controller, scope, deviceListener))
}
