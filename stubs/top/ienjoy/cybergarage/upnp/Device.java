/*
 * Stand-in for the UPnP library the app names as top.ienjoy.cybergarage.upnp (a repackaged public
 * UPnP stack that no registry here serves). Written from the app's calls only: it holds just the
 * members the app uses.
 */
package top.ienjoy.cybergarage.upnp;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.List;

/**
 * A root device read from its description XML (the LOCATION of an SSDP answer).
 */
public class Device {
    private final String location;
    private final String deviceType;
    private final String friendlyName;
    private final String udn;
    private final List<Service> services = new ArrayList<>();

    Device(String location, Element root) {
        this.location = location;
        // Relative URLs of the description resolve against URLBase when given, else the LOCATION.
        String base = Http.text(root, "URLBase");
        if (base.isEmpty()) {
            base = location;
        }
        Element device = Http.child(root, "device");
        this.deviceType = Http.text(device, "deviceType");
        this.friendlyName = Http.text(device, "friendlyName");
        this.udn = Http.text(device, "UDN");
        Element serviceList = Http.child(device, "serviceList");
        if (serviceList != null) {
            NodeList list = serviceList.getElementsByTagName("service");
            for (int i = 0; i < list.getLength(); i++) {
                Element service = (Element) list.item(i);
                services.add(new Service(
                        Http.text(service, "serviceType"),
                        Http.text(service, "serviceId"),
                        Http.resolve(base, Http.text(service, "SCPDURL")),
                        Http.resolve(base, Http.text(service, "controlURL"))));
            }
        }
    }

    /** Fetches and parses the description at location. */
    static Device load(String location) throws Exception {
        return new Device(location, Http.getXml(location));
    }

    String getUDN() {
        return udn.isEmpty() ? location : udn;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    /** The service with that serviceType (or serviceId), or null. */
    public Service getService(String name) {
        for (Service service : services) {
            if (name.equals(service.getServiceType()) || name.equals(service.getServiceId())) {
                return service;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return friendlyName;
    }
}
