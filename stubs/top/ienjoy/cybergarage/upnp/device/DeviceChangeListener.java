/*
 * Stand-in for the UPnP library the app names as top.ienjoy.cybergarage.upnp (a repackaged public
 * UPnP stack that no registry here serves). Written from the app's calls only.
 */
package top.ienjoy.cybergarage.upnp.device;

import top.ienjoy.cybergarage.upnp.Device;

/**
 * Told by a ControlPoint when a device is found or goes away.
 */
public interface DeviceChangeListener {
    void deviceAdded(Device device);

    void deviceRemoved(Device device);
}
