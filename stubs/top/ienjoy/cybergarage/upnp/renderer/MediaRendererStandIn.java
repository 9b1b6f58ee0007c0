/*
 * Plain stand-in for a UPnP MediaRenderer (a TV or speaker the app casts to), for tests and tries on
 * this machine; not part of the app. It answers SSDP M-SEARCH on 239.255.255.250:1900, serves its
 * device description and AVTransport SCPD over HTTP, and records the URI of SetAVTransportURI and
 * each Play call it is sent.
 */
package top.ienjoy.cybergarage.upnp.renderer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Two daemon threads that start launches share the HTTP and multicast sockets, and stop closes
 * both, which ends their loops. Unlike a real MediaRenderer, it never multicasts NOTIFY alive or
 * byebye announcements, so a control point only finds it by sending an M-SEARCH.
 */
public final class MediaRendererStandIn {
    public static final String DEVICE_TYPE = "urn:schemas-upnp-org:device:MediaRenderer:1";
    public static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String SSDP_ADDRESS = "239.255.255.250";
    private static final int SSDP_PORT = 1900;

    private final String friendlyName;
    private final String udn = "uuid:" + UUID.randomUUID();
    private ServerSocket http;
    private MulticastSocket ssdp;
    private volatile String currentUri;
    private volatile int playCount;

    public MediaRendererStandIn(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    /** The URI last set by SetAVTransportURI, or null. */
    public String getCurrentUri() {
        return currentUri;
    }

    /** How many Play actions arrived. */
    public int getPlayCount() {
        return playCount;
    }

    public synchronized void start() throws IOException {
        http = new ServerSocket(0);
        ssdp = new MulticastSocket(SSDP_PORT);
        ssdp.joinGroup(InetAddress.getByName(SSDP_ADDRESS));
        daemon("renderer-http", this::serveHttp);
        daemon("renderer-ssdp", this::answerSearches);
    }

    public synchronized void stop() {
        if (ssdp != null) {
            ssdp.close();
        }
        try {
            if (http != null) {
                http.close();
            }
        } catch (IOException ignored) {
        }
    }

    private static void daemon(String name, Runnable body) {
        Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
    }

    private void answerSearches() {
        byte[] buffer = new byte[4096];
        while (!ssdp.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                ssdp.receive(packet);
                String request = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                if (!request.startsWith("M-SEARCH")) {
                    continue;
                }
                String st = header(request, "ST");
                if (st == null || !(st.equals("ssdp:all") || st.equals("upnp:rootdevice")
                        || st.equals(DEVICE_TYPE) || st.equals(udn))) {
                    continue;
                }
                // LOCATION names the local address that routes back to the searcher.
                String host;
                try (DatagramSocket probe = new DatagramSocket()) {
                    probe.connect(packet.getAddress(), packet.getPort());
                    host = probe.getLocalAddress().getHostAddress();
                }
                byte[] answer = ("HTTP/1.1 200 OK\r\n"
                        + "CACHE-CONTROL: max-age=1800\r\n"
                        + "EXT:\r\n"
                        + "LOCATION: http://" + host + ":" + http.getLocalPort() + "/description.xml\r\n"
                        + "SERVER: Linux UPnP/1.0 MediaRendererStandIn/1.0\r\n"
                        + "ST: " + st + "\r\n"
                        + "USN: " + udn + "::" + st + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
                ssdp.send(new DatagramPacket(answer, answer.length, new InetSocketAddress(packet.getAddress(), packet.getPort())));
            } catch (IOException e) {
                if (ssdp.isClosed()) {
                    return;
                }
            }
        }
    }

    private void serveHttp() {
        while (!http.isClosed()) {
            try (Socket client = http.accept()) {
                handle(client);
            } catch (IOException ignored) {
            }
        }
    }

    private void handle(Socket client) throws IOException {
        InputStream in = client.getInputStream();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String requestLine = reader.readLine();
        if (requestLine == null) {
            return;
        }
        StringBuilder headers = new StringBuilder();
        int length = 0;
        for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
            headers.append(line).append("\r\n");
            if (line.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                length = Integer.parseInt(line.substring(15).trim());
            }
        }
        char[] body = new char[length];
        int read = 0;
        while (read < length) {
            int n = reader.read(body, read, length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        String path = requestLine.split(" ")[1];
        OutputStream out = client.getOutputStream();
        if (requestLine.startsWith("GET ") && path.equals("/description.xml")) {
            respond(out, 200, description());
        } else if (requestLine.startsWith("GET ") && path.equals("/AVTransport/scpd.xml")) {
            respond(out, 200, SCPD);
        } else if (requestLine.startsWith("POST ") && path.equals("/AVTransport/control")) {
            String soapAction = header(headers.toString(), "SOAPACTION");
            String action = soapAction == null ? "" : soapAction.replace("\"", "");
            action = action.substring(action.indexOf('#') + 1);
            String xml = new String(body, 0, read);
            if (action.equals("SetAVTransportURI")) {
                // InstanceID and CurrentURIMetaData are not read and any URI is stored as sent,
                // whereas a real renderer rejects an unknown InstanceID.
                currentUri = unescape(element(xml, "CurrentURI"));
            } else if (action.equals("Play")) {
                // Play only bumps the counter: Speed is ignored and no transport state changes,
                // unlike a real renderer, which starts playback.
                playCount++;
            } else {
                // Any other action, including the Stop and GetTransportInfo that AVTransport:1
                // requires, gets a bare 500 with an empty body, where a real device answers with a
                // SOAP fault that carries a UPnP error code.
                respond(out, 500, "");
                return;
            }
            respond(out, 200, "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                    + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:" + action
                    + "Response xmlns:u=\"" + AV_TRANSPORT + "\"/></s:Body></s:Envelope>");
        } else {
            // The event URL advertised in the description also ends here, so a SUBSCRIBE gets 404,
            // whereas a real AVTransport service accepts event subscriptions there.
            respond(out, 404, "");
        }
    }

    private static void respond(OutputStream out, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        String head = "HTTP/1.1 " + code + (code == 200 ? " OK" : " Error") + "\r\n"
                + "Content-Type: text/xml; charset=\"utf-8\"\r\n"
                + "Content-Length: " + bytes.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    private String description() {
        return "<?xml version=\"1.0\"?>"
                + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\">"
                + "<specVersion><major>1</major><minor>0</minor></specVersion>"
                + "<device>"
                + "<deviceType>" + DEVICE_TYPE + "</deviceType>"
                + "<friendlyName>" + friendlyName + "</friendlyName>"
                + "<manufacturer>stand-in</manufacturer>"
                + "<modelName>MediaRendererStandIn</modelName>"
                + "<UDN>" + udn + "</UDN>"
                + "<serviceList><service>"
                + "<serviceType>" + AV_TRANSPORT + "</serviceType>"
                + "<serviceId>urn:upnp-org:serviceId:AVTransport</serviceId>"
                + "<SCPDURL>/AVTransport/scpd.xml</SCPDURL>"
                + "<controlURL>/AVTransport/control</controlURL>"
                + "<eventSubURL>/AVTransport/event</eventSubURL>"
                + "</service></serviceList>"
                + "</device></root>";
    }

    /**
     * Lists only SetAVTransportURI and Play, fewer than the actions the AVTransport:1 service
     * defines as required.
     */
    private static final String SCPD = "<?xml version=\"1.0\"?>"
            + "<scpd xmlns=\"urn:schemas-upnp-org:service-1-0\">"
            + "<specVersion><major>1</major><minor>0</minor></specVersion>"
            + "<actionList>"
            + "<action><name>SetAVTransportURI</name><argumentList>"
            + "<argument><name>InstanceID</name><direction>in</direction><relatedStateVariable>A_ARG_TYPE_InstanceID</relatedStateVariable></argument>"
            + "<argument><name>CurrentURI</name><direction>in</direction><relatedStateVariable>AVTransportURI</relatedStateVariable></argument>"
            + "<argument><name>CurrentURIMetaData</name><direction>in</direction><relatedStateVariable>AVTransportURIMetaData</relatedStateVariable></argument>"
            + "</argumentList></action>"
            + "<action><name>Play</name><argumentList>"
            + "<argument><name>InstanceID</name><direction>in</direction><relatedStateVariable>A_ARG_TYPE_InstanceID</relatedStateVariable></argument>"
            + "<argument><name>Speed</name><direction>in</direction><relatedStateVariable>TransportPlaySpeed</relatedStateVariable></argument>"
            + "</argumentList></action>"
            + "</actionList>"
            + "<serviceStateTable>"
            + "<stateVariable sendEvents=\"no\"><name>A_ARG_TYPE_InstanceID</name><dataType>ui4</dataType></stateVariable>"
            + "<stateVariable sendEvents=\"no\"><name>AVTransportURI</name><dataType>string</dataType></stateVariable>"
            + "<stateVariable sendEvents=\"no\"><name>AVTransportURIMetaData</name><dataType>string</dataType></stateVariable>"
            + "<stateVariable sendEvents=\"no\"><name>TransportPlaySpeed</name><dataType>string</dataType></stateVariable>"
            + "</serviceStateTable>"
            + "</scpd>";

    private static String header(String message, String name) {
        for (String line : message.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    private static String element(String xml, String name) {
        Matcher matcher = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return matcher.find() ? matcher.group(1) : "";
    }

    private static String unescape(String value) {
        return value.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }
}
