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
 * One service of a device: its type, its SCPD (action list) and its control URL.
 */
public class Service {
    private final String serviceType;
    private final String serviceId;
    private final String scpdUrl;
    private final String controlUrl;

    Service(String serviceType, String serviceId, String scpdUrl, String controlUrl) {
        this.serviceType = serviceType;
        this.serviceId = serviceId;
        this.scpdUrl = scpdUrl;
        this.controlUrl = controlUrl;
    }

    String getServiceType() {
        return serviceType;
    }

    String getServiceId() {
        return serviceId;
    }

    String getControlURL() {
        return controlUrl;
    }

    /**
     * The action of that name as the service's SCPD lists it, with its input arguments in SCPD
     * order; null when the SCPD cannot be read or has no such action.
     */
    public Action getAction(String name) {
        try {
            Element scpd = Http.getXml(scpdUrl);
            NodeList actions = scpd.getElementsByTagName("action");
            for (int i = 0; i < actions.getLength(); i++) {
                Element action = (Element) actions.item(i);
                if (!name.equals(Http.text(action, "name"))) {
                    continue;
                }
                List<String> inputs = new ArrayList<>();
                NodeList arguments = action.getElementsByTagName("argument");
                for (int j = 0; j < arguments.getLength(); j++) {
                    Element argument = (Element) arguments.item(j);
                    if ("in".equalsIgnoreCase(Http.text(argument, "direction"))) {
                        inputs.add(Http.text(argument, "name"));
                    }
                }
                return new Action(this, name, inputs);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
