package app.toast;

import java.util.Map;

/**
 * Type token for Map<String, Object>, capturing the generic type that erasure would
 * otherwise lose during deserialization.
 */
public final class MapTypeToken extends u643.u5d0_2<Map<String, ? extends Object>> {
}
