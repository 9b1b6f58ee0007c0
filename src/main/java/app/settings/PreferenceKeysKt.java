/*
 * Holds four lazily built values from AppInfoProvider factories, three typed as SimpleDateFormat,
 * and returns the fourth as a String.
 */
package app.settings;


import java.text.SimpleDateFormat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
public abstract class PreferenceKeysKt {

    public static final Lazy<SimpleDateFormat> KeyOne = LazyKt.lazy((Function0) AppInfoProvider.YEAR_FORMAT);
    public static final Lazy<SimpleDateFormat> dateFormat = LazyKt.lazy((Function0) AppInfoProvider.DATE_FILE_FORMAT);
    public static final Lazy<SimpleDateFormat> KeyThree = LazyKt.lazy((Function0) AppInfoProvider.TIME_GMT_FORMAT);
    public static final Lazy KeyFour = LazyKt.lazy(AppInfoProvider.VERSION_NAME);

    /**
     * The first call builds KeyFour. A null value throws from checkNotNullExpressionValue, and a
     * non-String value fails the cast.
     */
    public static String currentValue() {
        Object value = KeyFour.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (String) value;
    }
}
