package app.toast;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import kotlin.jvm.internal.Intrinsics;
/**
 * Converts arbitrary JsonElements to native Java/Kotlin values (Map, List, primitives).
 *
 * Numeric collapsing: whole-valued numbers are emitted as Long, others as Double.
 */
public final class JsonElementConverter implements JsonDeserializer {


    /**
     * Recurses through arrays and objects, so nesting depth bounds stack use. Elements matching no
     * branch become null, also inside lists and maps.
     */
    public static Serializable toJavaObject(JsonElement element) {
        if (element.isJsonArray()) {
            ArrayList arrayList = new ArrayList();
            Iterator it = element.getAsJsonArray().iterator();
            while (it.hasNext()) {
                Object next = it.next();
                JsonElement next2 = (JsonElement) next;
                Intrinsics.checkNotNull(next2);
                arrayList.add(toJavaObject(next2));
            }
            return arrayList;
        }
        if (element.isJsonObject()) {
            LinkedHashMap map = new LinkedHashMap();
            for (Map.Entry entry : element.getAsJsonObject().entrySet()) {
                Intrinsics.checkNotNull(entry);
                String str = (String) entry.getKey();
                JsonElement value = (JsonElement) entry.getValue();
                Intrinsics.checkNotNull(str);
                Intrinsics.checkNotNull(value);
                map.put(str, toJavaObject(value));
            }
            return map;
        }
        if (!element.isJsonPrimitive()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isString()) {
            return primitive.getAsString();
        }
        if (!primitive.isNumber()) {
            return null;
        }
        Number number = primitive.getAsNumber();
        Intrinsics.checkNotNullExpressionValue(number, "getAsNumber(...)");
        // Whole check compares the double value with the long value: 3.0 gives long 3, so Long 3;
        // 2.5 and -2.5 give long 2 and -2, so Double 2.5 and Double -2.5.
        return number.doubleValue() == ((double) number.longValue()) ? (Serializable) Long.valueOf(number.longValue()) : Double.valueOf(number.doubleValue());
    }


    /**
     * Returns the converted value when json is a JSON object, else null.
     *
     */
    @Override
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Object javaObject;
        if (json != null) {
            javaObject = toJavaObject(json);
        } else {
            javaObject = null;
        }
        // Arrays and primitives are still converted, then discarded; only a Map result is
        // returned.
        if (javaObject instanceof Map) {
            return (Map) javaObject;
        }
        return null;
    }

}
