package app.toast;

/**
 * Shared gson instance.
 */
public abstract class GsonHolder {

    public static final u687.u5d6_2 gsonLazy = u63a.u5d0_2.غ(ToastFactoryLambda.INSTANCE);


    /**
     * Retrieves shared gson instance.
     */
    public static final u63c.u5d3 getGson() {
        // The cached value is cast to u63c.u5d3; any other type fails with ClassCastException.
        Object value = gsonLazy.getValue();
        u63a.u5d1.ל(value, "getValue(...)");
        return (u63c.u5d3) value;
    }

}
