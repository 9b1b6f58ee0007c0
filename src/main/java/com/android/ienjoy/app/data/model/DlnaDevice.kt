/*
 * Pairs a UPnP Device with a Boolean add flag, marked stable for Compose.
 */
package com.android.ienjoy.app.data.model

import androidx.compose.runtime.Stable
import top.ienjoy.cybergarage.upnp.Device

@Stable
data class DlnaDevice(val device: Device, val add: Boolean)
