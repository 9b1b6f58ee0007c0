/*
 * Stores the eight settings-screen fields as one value type. copy derives a modified instance by
 * way of a bit mask. equals, hashCode and toString each visit all eight fields in declaration
 * order. The constructor null-checks only webServicePort, copy also null-checks cacheSize, and
 * webServiceAddress is allowed to be null.
 */
package app.mine;

/**
 * Immutable snapshot of the settings screen state. Every field is final, so a change means
 * building a new instance, usually through copy.
 */
public final class MineState {
    /**
     * copy rejects a null cacheSize, and hashCode calls its hashCode directly, so a non-null value
     * is expected.
     */
    public final String cacheSize;
    public final boolean clearCacheDialog;
    public final boolean webServiceState;
    /**
     * The only field that may be null; hashCode counts a null address as 0, and equals treats two
     * nulls as equal.
     */
    public final String webServiceAddress;
    public final String webServicePort;
    public final boolean webServicePortState;
    public final boolean keepScreenOnState;
    public final boolean isNotTipAgain;

    public MineState(String cacheSize, boolean clearCacheDialog, boolean webServiceState, String webServiceAddress, String webServicePort, boolean webServicePortState, boolean keepScreenOnState, boolean isNotTipAgain) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webServicePort, "webServicePort");
        this.cacheSize = cacheSize;
        this.clearCacheDialog = clearCacheDialog;
        this.webServiceState = webServiceState;
        this.webServiceAddress = webServiceAddress;
        this.webServicePort = webServicePort;
        this.webServicePortState = webServicePortState;
        this.keepScreenOnState = keepScreenOnState;
        this.isNotTipAgain = isNotTipAgain;
    }

    // Each set bit in mask keeps the current value of the matching field instead of the argument.
    public static MineState copy(MineState mineState, String cacheSize, boolean clearCacheDialog, boolean webServiceState, String webServiceAddress, String webServicePort, boolean webServicePortState, boolean keepScreenOnState, boolean isNotTipAgain, int mask) {
        // Bit values run 1, 2, 4 … 128 in field order. For example, mask 253 (all bits but 2)
        // keeps every current field and takes only the clearCacheDialog argument, while mask 0
        // takes every argument as given.
        String newCacheSize = (mask & 1) != 0 ? mineState.cacheSize : cacheSize;
        boolean newClearCacheDialog = (mask & 2) != 0 ? mineState.clearCacheDialog : clearCacheDialog;
        boolean newWebServiceState = (mask & 4) != 0 ? mineState.webServiceState : webServiceState;
        String newWebServiceAddress = (mask & 8) != 0 ? mineState.webServiceAddress : webServiceAddress;
        String newWebServicePort = (mask & 16) != 0 ? mineState.webServicePort : webServicePort;
        boolean newWebServicePortState = (mask & 32) != 0 ? mineState.webServicePortState : webServicePortState;
        boolean newKeepScreenOnState = (mask & 64) != 0 ? mineState.keepScreenOnState : keepScreenOnState;
        boolean newIsNotTipAgain = (mask & 128) != 0 ? mineState.isNotTipAgain : isNotTipAgain;
        // Throws NullPointerException for a null mineState even when mask is 0 and no field of it
        // was read above.
        mineState.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newCacheSize, "cacheSize");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newWebServicePort, "webServicePort");
        return new MineState(newCacheSize, newClearCacheDialog, newWebServiceState, newWebServiceAddress, newWebServicePort, newWebServicePortState, newKeepScreenOnState, newIsNotTipAgain);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MineState)) {
            return false;
        }
        MineState otherState = (MineState) other;
        // areEqual compares null-safely, so two states whose nullable strings are both null still
        // match.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cacheSize, otherState.cacheSize)) {
            return false;
        }
        if (this.clearCacheDialog != otherState.clearCacheDialog) {
            return false;
        }
        if (this.webServiceState != otherState.webServiceState) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.webServiceAddress, otherState.webServiceAddress)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.webServicePort, otherState.webServicePort)) {
            return false;
        }
        if (this.webServicePortState != otherState.webServicePortState) {
            return false;
        }
        if (this.keepScreenOnState != otherState.keepScreenOnState) {
            return false;
        }
        if (this.isNotTipAgain != otherState.isNotTipAgain) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as result * 31 + fieldHash, with booleans hashed as 1231 for
        // true and 1237 for false, as Boolean.hashCode does. As a result, clearCacheDialog ends up
        // weighted by 31^6, and overflow simply wraps in int arithmetic.
        int result = ((this.cacheSize.hashCode() * 31 + (this.clearCacheDialog ? 1231 : 1237)) * 31 + (this.webServiceState ? 1231 : 1237)) * 31;
        int withAddress = (result + (this.webServiceAddress == null ? 0 : this.webServiceAddress.hashCode())) * 31;
        return (((withAddress + this.webServicePort.hashCode()) * 31 + (this.webServicePortState ? 1231 : 1237)) * 31 + (this.keepScreenOnState ? 1231 : 1237)) * 31
                + (this.isNotTipAgain ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        String str = this.cacheSize;
        boolean z = this.clearCacheDialog;
        boolean z2 = this.webServiceState;
        String str2 = this.webServiceAddress;
        String str3 = this.webServicePort;
        boolean z3 = this.webServicePortState;
        boolean z4 = this.keepScreenOnState;
        boolean z5 = this.isNotTipAgain;
        // Prints as MineState(cacheSize=…, clearCacheDialog=…, …, isNotTipAgain=…) with the fields
        // in declaration order; a null address appears as "null".
        StringBuilder sb = new StringBuilder("MineState(cacheSize=");
        sb.append(str);
        sb.append(", clearCacheDialog=");
        sb.append(z);
        sb.append(", webServiceState=");
        sb.append(z2);
        sb.append(", webServiceAddress=");
        sb.append(str2);
        sb.append(", webServicePort=");
        sb.append(str3);
        sb.append(", webServicePortState=");
        sb.append(z3);
        sb.append(", keepScreenOnState=");
        sb.append(z4);
        sb.append(", isNotTipAgain=");
        sb.append(z5);
        sb.append(")");
        return sb.toString();
    }
}
