package com.android.ienjoy.app.util

import com.android.ienjoy.app.data.store.DataStoreUtils
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * The web service of the Mine page: whether it runs (isActive), the address it answers on
 * ("http://ip:port", instance) and the server itself (releasable).
 */
object ScreenState {
    @JvmField
    @Volatile
    var isActive = false

    @JvmField
    @Volatile
    var instance: String? = null

    @JvmField
    @Volatile
    var releasable: WebServer? = null

    /**
     * Starts the service on the stored port (8080 when none was saved) and records it as running
     * together with its address.
     */
    @JvmStatic
    fun startWebServer() {
        val port = DataStoreUtils.readIntDataSync("webServerPort", 8080)
        val webServer = WebServer(port)
        webServer.start()
        releasable = webServer
        isActive = true
        instance = "http://${localAddress()}:$port"
    }

    /** Stops the running service and starts it again, on the port stored now. */
    @JvmStatic
    fun restartWebServer() {
        releasable?.stop()
        startWebServer()
    }

    // The first IPv4 address of this device that is not the loopback one.
    private fun localAddress(): String = NetworkInterface.getNetworkInterfaces().asSequence()
        .flatMap { it.inetAddresses.asSequence() }
        .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
        ?.hostAddress ?: "127.0.0.1"
}
