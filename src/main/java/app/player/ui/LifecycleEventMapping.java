/*
 * Maps each Lifecycle.Event ordinal to a small case number for switching on lifecycle events:
 * ON_PAUSE gives 1, ON_RESUME gives 2 and every other event gives 0.
 */
package app.player.ui;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] iArr = new int[Lifecycle.Event.values().length];
        // NoSuchFieldError is caught so that a missing enum constant leaves its entry at 0 and
        // does not stop the class from initialising.
        try {
            iArr[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = iArr;
    }
}
