/*
 * Stand-in for the UPnP library the app names as top.ienjoy.cybergarage.upnp (a repackaged public
 * UPnP stack that no registry here serves). Written from the app's calls only: it holds just the
 * members the app uses.
 */
package top.ienjoy.cybergarage.upnp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A SOAP control action: set its input arguments, then post it to the service's control URL.
 */
public class Action {
    private final Service service;
    private final String name;
    private final List<String> inputs;
    private final Map<String, String> values = new HashMap<>();

    Action(Service service, String name, List<String> inputs) {
        this.service = service;
        this.name = name;
        this.inputs = inputs;
    }

    public void setArgumentValue(String argument, String value) {
        values.put(argument, value);
    }

    public void setArgumentValue(String argument, int value) {
        setArgumentValue(argument, Integer.toString(value));
    }

    /**
     * Posts the action; true when the device answers 200 OK. Input arguments go in SCPD order, an
     * argument never set goes as an empty value.
     */
    public boolean postControlAction() {
        StringBuilder body = new StringBuilder()
                .append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"")
                .append(" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>")
                .append("<u:").append(name).append(" xmlns:u=\"").append(service.getServiceType()).append("\">");
        for (String input : inputs) {
            String value = values.get(input);
            body.append('<').append(input).append('>')
                    .append(Http.escape(value == null ? "" : value))
                    .append("</").append(input).append('>');
        }
        body.append("</u:").append(name).append("></s:Body></s:Envelope>");
        try {
            return Http.postSoap(service.getControlURL(),
                    "\"" + service.getServiceType() + "#" + name + "\"", body.toString()) == 200;
        } catch (Exception e) {
            return false;
        }
    }
}
