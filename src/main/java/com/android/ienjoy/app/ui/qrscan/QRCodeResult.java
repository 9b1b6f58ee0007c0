/*
 * Activity result contract that opens QRScanActivity without input and yields the text that
 * activity sends back under "SCAN_RESULT".
 */
package com.android.ienjoy.app.ui.qrscan;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.internal.StabilityInferred;


import kotlin.Unit;
@StabilityInferred(parameters = 1)
public final class QRCodeResult extends ActivityResultContract<Unit, String> {
    @Override
    public final Intent createIntent(Context context, Unit input) {
        return new Intent(context, (Class<?>) QRScanActivity.class);
    }

    @Override
    public final String parseResult(int resultCode, Intent intent) {
        // -1 is RESULT_OK; a cancelled scan, a null intent or a missing extra all give null.
        String stringExtra;
        if (resultCode == -1 && intent != null && (stringExtra = intent.getStringExtra("SCAN_RESULT")) != null) {
            return stringExtra;
        }
        return null;
    }
}
