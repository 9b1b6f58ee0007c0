/*
 * Resets a shared Compose float state to zero when the disposable effect that returned this result
 * leaves composition or restarts with new keys.
 */
package com.android.ienjoy.app.components;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableFloatState;

public final class FloatStateReset implements DisposableEffectResult {
    public final MutableFloatState floatState;

    public FloatStateReset(MutableFloatState floatState) {
        this.floatState = floatState;
    }

    @Override
    public void dispose() {
        this.floatState.setFloatValue(0.0f);
    }
}
