package app.toast;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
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
        if (element.ד()) {
            ArrayList arrayList = new ArrayList();
            Iterator it = element.א().iterator();
            while (it.hasNext()) {
                Object next = it.next();
                JsonElement next2 = (JsonElement) next;
                Intrinsics.checkNotNull(next2);
                arrayList.add(toJavaObject(next2));
            }
            return arrayList;
        }
        if (element.ו()) {
            u63e.u5d7_2 map = new u63e.u5d7_2();
            for (Map.Entry entry : element.ב().ט()) {
                Intrinsics.checkNotNull(entry);
                String str = (String) entry.getKey();
                JsonElement value = (JsonElement) entry.getValue();
                Intrinsics.checkNotNull(str);
                Intrinsics.checkNotNull(value);
                map.put(str, toJavaObject(value));
            }
            return map;
        }
        if (!element.ז()) {
            return null;
        }
        JsonPrimitive primitive = element.ג();
        if (primitive.ך()) {
            return primitive.ח();
        }
        if (primitive.ם()) {
            return primitive.י();
        }
        if (!primitive.ל()) {
            return null;
        }
        Number number = primitive.ט();
        Intrinsics.checkNotNullExpressionValue(number, "getAsNumber(...)");
        // Whole check compares ceil with the long value: 3.0 gives ceil 3.0 and long 3, so Long 3;
        // 2.5 gives ceil 3.0 but long 2, so Double 2.5.
        return Math.ceil(number.doubleValue()) == ((double) number.longValue()) ? (Serializable) Long.valueOf(number.longValue()) : Double.valueOf(number.doubleValue());
    }


    /**
     * Returns the converted value when json is a JSON object, else null.
     *
     */
    @Override
    public final Object א(JsonElement json, Type type, JsonDeserializationContext context) {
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
