package app.settings;

import u687.u5d6_2;

public abstract class PreferenceKeysKt {

    public static final u5d6_2 KeyOne = u63a.u5d0_2.غ(AppInfoProvider.YEAR_FORMAT);
    public static final u5d6_2 KeyTwo = u63a.u5d0_2.غ(AppInfoProvider.DATE_FILE_FORMAT);
    public static final u5d6_2 KeyThree = u63a.u5d0_2.غ(AppInfoProvider.TIME_GMT_FORMAT);
    public static final u5d6_2 KeyFour = u63a.u5d0_2.غ(AppInfoProvider.VERSION_NAME);

    public static String currentValue() {
        Object value = KeyFour.getValue();
        u63a.u5d1.ל(value, "getValue(...)");
        // A non-String value stored under KeyFour makes this cast throw ClassCastException.
        return (String) value;
    }
}
