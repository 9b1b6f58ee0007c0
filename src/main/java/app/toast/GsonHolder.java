package app.toast;

import com.google.gson.Gson;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
/**
 * Shared gson instance.
 */
public abstract class GsonHolder {

    public static final Lazy gsonLazy = LazyKt.lazy(GsonFactory.INSTANCE);


    /**
     * Retrieves shared gson instance.
     */
    public static final Gson getGson() {
        // The cached value is cast to Gson; any other type fails with ClassCastException.
        Object value = gsonLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (Gson) value;
    }

}
