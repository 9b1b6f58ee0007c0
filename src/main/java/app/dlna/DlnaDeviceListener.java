/*
 * Turns UPnP device change events into DlnaDevice values sent on a producer channel, with true
 * marking an addition and false a removal. Additions pass through only for media renderers, while
 * removals are forwarded for every device type. trySendBlocking holds the calling listener thread
 * until the channel takes the value or is closed.
 */
package app.dlna;

import com.android.ienjoy.app.data.model.DlnaDevice;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;
import top.ienjoy.cybergarage.upnp.Device;
import top.ienjoy.cybergarage.upnp.device.DeviceChangeListener;

import kotlin.jvm.internal.Intrinsics;
public final class DlnaDeviceListener implements DeviceChangeListener {

    public final ProducerScope channel;

    public DlnaDeviceListener(final ProducerScope channel) {
        super();
        this.channel = channel;
    }

    @Override
    public final void deviceAdded(final Device device) {
        Intrinsics.checkNotNullParameter(device, "device");
        // only media renderers are reported as added
        if (Intrinsics.areEqual("urn:schemas-upnp-org:device:MediaRenderer:1", device.getDeviceType())) {
            final var dlnaDevice = new DlnaDevice(device, true);
            ChannelsKt.trySendBlocking(channel, dlnaDevice);
        }
    }

    @Override
    public final void deviceRemoved(final Device device) {
        Intrinsics.checkNotNullParameter(device, "device");
        final var dlnaDevice = new DlnaDevice(device, false);
        ChannelsKt.trySendBlocking(channel, dlnaDevice);
    }
}
