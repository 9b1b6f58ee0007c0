package app.toast;

import java.util.Map;

import com.google.gson.reflect.TypeToken;
/**
 * Type token for Map<String, Object>, capturing the generic type that erasure would
 * otherwise lose during deserialization.
 */
public final class MapTypeToken extends TypeToken<Map<String, ? extends Object>> {
}
