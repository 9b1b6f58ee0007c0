package app.toast;

import java.lang.reflect.Type;

/**
 * Reads JSON number primitives as Integer.
 */
public final class IntegerDeserializer implements u63c.u5d7_2 {


    /**
     * Deserializes element to Integer when possible, else null.
     */
    @Override
    public final Object א(u63c.u5d8_2 json, Type type, u63c.u5d6_2 context) {
        Integer num = null;
        // Null or non-primitive input gives null, as does a primitive failing the check below.
        if (json == null || !json.ז()) {
            return null;
        }
        u63c.u5db_2 primitive = json.ג();
        if (primitive.ל()) {
            num = primitive.ט().intValue();
        }
        return num;


    }

}
