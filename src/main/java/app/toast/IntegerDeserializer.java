package app.toast;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
/**
 * Reads JSON number primitives as Integer.
 */
public final class IntegerDeserializer implements JsonDeserializer {


    /**
     * Deserializes element to Integer when possible, else null.
     */
    @Override
    public final Object א(JsonElement json, Type type, JsonDeserializationContext context) {
        Integer num = null;
        // Null or non-primitive input gives null, as does a primitive failing the check below.
        if (json == null || !json.ז()) {
            return null;
        }
        JsonPrimitive primitive = json.ג();
        if (primitive.ל()) {
            num = primitive.ט().intValue();
        }
        return num;


    }

}
