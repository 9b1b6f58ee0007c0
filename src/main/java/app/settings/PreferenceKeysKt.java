package app.settings;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
public abstract class PreferenceKeysKt {

    public static final Lazy KeyOne = LazyKt.lazy(AppInfoProvider.YEAR_FORMAT);
    public static final Lazy KeyTwo = LazyKt.lazy(AppInfoProvider.DATE_FILE_FORMAT);
    public static final Lazy KeyThree = LazyKt.lazy(AppInfoProvider.TIME_GMT_FORMAT);
    public static final Lazy KeyFour = LazyKt.lazy(AppInfoProvider.VERSION_NAME);

    public static String currentValue() {
        Object value = KeyFour.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        // A non-String value stored under KeyFour makes this cast throw ClassCastException.
        return (String) value;
    }
}
