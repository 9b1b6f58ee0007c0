/*
 * Stand-in for the UPnP library the app names as top.ienjoy.cybergarage.upnp (a repackaged public
 * UPnP stack that no registry here serves). Written from the app's calls only: it holds just the
 * members the app uses. This stand-in speaks SSDP over IPv4 only.
 */
package top.ienjoy.cybergarage.upnp;

/**
 * Global switches of the UPnP stack.
 */
public final class UPnP {
    /** Restricts the stack to IPv4 addresses. */
    public static final int USE_ONLY_IPV4_ADDR = 1;

    private static int enabled;

    private UPnP() {
    }

    public static synchronized void setEnable(int value) {
        enabled |= value;
    }
}
