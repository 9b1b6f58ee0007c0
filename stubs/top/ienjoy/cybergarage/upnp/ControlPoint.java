/*
 * Stand-in for the UPnP library the app names as top.ienjoy.cybergarage.upnp (a repackaged public
 * UPnP stack that no registry here serves). Written from the app's calls only: it holds just the
 * members the app uses.
 */
package top.ienjoy.cybergarage.upnp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import top.ienjoy.cybergarage.upnp.device.DeviceChangeListener;

/**
 * SSDP control point: sends M-SEARCH to 239.255.255.250:1900, reads the LOCATION of each answer,
 * fetches that device description and tells the listeners about each new device once.
 */
public class ControlPoint {
    private static final String SSDP_ADDRESS = "239.255.255.250";
    private static final int SSDP_PORT = 1900;

    private final List<DeviceChangeListener> listeners = new CopyOnWriteArrayList<>();
    // Devices found since start, by UDN; a device answering several searches is reported once.
    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    private volatile DatagramSocket socket;

    public void addDeviceChangeListener(DeviceChangeListener listener) {
        listeners.add(listener);
    }

    public void removeDeviceChangeListener(DeviceChangeListener listener) {
        listeners.remove(listener);
    }

    /** Opens the search socket and starts reading answers; false when the socket cannot open. */
    public boolean start() {
        stop();
        final DatagramSocket opened;
        try {
            opened = new DatagramSocket();
        } catch (IOException e) {
            return false;
        }
        socket = opened;
        Thread receiver = new Thread(() -> receive(opened), "ControlPoint-SSDP");
        receiver.setDaemon(true);
        receiver.start();
        return true;
    }

    /** Closes the search socket and forgets the found devices. */
    public boolean stop() {
        DatagramSocket current = socket;
        socket = null;
        if (current != null) {
            current.close();
        }
        devices.clear();
        return true;
    }

    /** Sends one M-SEARCH for root devices; false when not started or the send fails. */
    public boolean search() {
        DatagramSocket current = socket;
        if (current == null) {
            return false;
        }
        byte[] message = ("M-SEARCH * HTTP/1.1\r\n"
                + "HOST: " + SSDP_ADDRESS + ":" + SSDP_PORT + "\r\n"
                + "MAN: \"ssdp:discover\"\r\n"
                + "MX: 3\r\n"
                + "ST: upnp:rootdevice\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
        try {
            current.send(new DatagramPacket(message, message.length, new InetSocketAddress(SSDP_ADDRESS, SSDP_PORT)));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void receive(DatagramSocket from) {
        byte[] buffer = new byte[4096];
        while (socket == from) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                from.receive(packet);
            } catch (IOException e) {
                return;
            }
            String answer = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
            String location = header(answer, "LOCATION");
            if (answer.startsWith("HTTP/1.1 200") && location != null) {
                addDevice(location);
            }
        }
    }

    private void addDevice(String location) {
        Device device;
        try {
            device = Device.load(location);
        } catch (Exception e) {
            return;
        }
        if (devices.putIfAbsent(device.getUDN(), device) == null) {
            for (DeviceChangeListener listener : listeners) {
                listener.deviceAdded(device);
            }
        }
    }

    private static String header(String message, String name) {
        for (String line : message.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().toUpperCase(Locale.ROOT).equals(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }
}
