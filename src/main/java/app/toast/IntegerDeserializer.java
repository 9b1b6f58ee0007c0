/*
 * Gson deserializer that yields an Integer for numeric primitives and null for anything else,
 * including the string "5", booleans, objects, arrays and JSON null.
 */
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
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Integer num = null;
        if (json == null || !json.isJsonPrimitive()) {
            return null;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            // intValue drops any fraction, so 2.9 gives 2.
            num = primitive.getAsNumber().intValue();
        }
        return num;


    }

}
