package com.android.ienjoy.app.ui.qrscan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.datasource.cache.u5d2_2;

import com.android.ienjoy.app.IEnjoyApp;
import com.android.ienjoy.app.R;
import com.king.zxing.BarcodeCameraScanActivity;

import java.util.Locale;

import qrscan.ScanResultJob;

import app.toast.ToastScreenKt;



import u67f.u5d5;
import u67f.u5d7_2;


import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
@StabilityInferred(parameters = 1)
public final class QRScanActivity extends BarcodeCameraScanActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The superclass handles the result first; the toast below is shown only when u5d0_2.ق
        // returns false.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!u5d0_2.ق(permissions, grantResults)) {
            int failedToObtainPermissions = R.string.failed_to_obtain_necessary_permissions;
            Context context = IEnjoyApp.instance;
            ToastScreenKt.ToastScreenComponent.show(u5d2_2.ח(failedToObtainPermissions, "getString(...)"));
        }
    }

    @Override
    public final u685.u5d2_2 ה() {
        u684.u5d0_2 decodeConfig = new u684.u5d0_2();
        decodeConfig.א = u684.u5d1.ב;
        decodeConfig.ב = true;
        decodeConfig.ג = false;
        decodeConfig.ד = 0.8f;
        decodeConfig.א = u684.u5d1.א;
        decodeConfig.ג = true;
        return new u685.u5d2_2(decodeConfig, 1);
    }

    @Override
    public final int ו() {
        // Layout inflated for this scan screen.
        return R.layout.activity_qrcode_scan;
    }

    @Override
    public final void ז(u5d5 cameraScan) {
        super.ז(cameraScan);
        u682.u5d2_2 feedback = cameraScan.מ;
        // Both flags are set only when the scan object carries a feedback instance.
        if (feedback != null) {
            feedback.ח = true;
        }
        if (feedback != null) {
            feedback.ט = true;
        }
        cameraScan.ז = u5d1.ײ(this, 1);
        cameraScan.ל = this;
    }

    public final void י(u67f.u5d0_2 result) {
        ז.ט = false;
        u5d7_2 frameMetadata = result.א;
        int previewWidth = frameMetadata.א;
        int previewHeight = frameMetadata.ב;
        int rotation = frameMetadata.ג;
        // A rotated frame has its width and height swapped
        if (rotation == 90 || rotation == 270) {
            int swap = previewHeight;
            previewHeight = previewWidth;
            previewWidth = swap;
        }
        Result scanResult = (Result) result.ב;
        ResultPoint[] resultPoints = scanResult.ג;
        // With no result points nothing is drawn, but the result is still returned and the screen
        // closed.
        if (resultPoints.length > 0) {
            int length = resultPoints.length;
            float sumX = 0.0f;
            float sumY = 0.0f;
            for (ResultPoint resultPoint : resultPoints) {
                sumX += resultPoint.א;
                sumY += resultPoint.ב;
            }
            // The marker goes at the mean of all result points, truncated to whole pixels.
            int centerX = (int) (sumX / length);
            int centerY = (int) (sumY / length);
            int width = ח.getWidth();
            int height = ח.getHeight();
            String.format(Locale.getDefault(), "transform: %d,%d | %d,%d", Integer.valueOf(previewWidth),
                    Integer.valueOf(previewHeight), Integer.valueOf(width), Integer.valueOf(height));
            u5d0_2.ج();
            float viewWidth = width;
            float frameWidth = previewWidth;
            float viewHeight = height;
            float frameHeight = previewHeight;
            // Map the frame point into view coordinates, scaled to fill and centered
            Point point = new Point();
            // The larger ratio makes the frame cover the view, and the overflow is split evenly on
            // both sides. Example: a 1080x1920 view and a 480x640 frame give scale max(2.25, 3.0)
            // = 3.0, a 1440x1920 scaled frame, offsetX (1440-1080)/2 = 180 and offsetY 0, so point
            // (240,320) maps to (540,960).
            float scale = Math.max(viewWidth * 1.0f / frameWidth, 1.0f * viewHeight / frameHeight);
            float offsetX = Math.abs(frameWidth * scale - viewWidth) / 2.0f;
            float offsetY = Math.abs(frameHeight * scale - viewHeight) / 2.0f;
            point.x = (int) (centerX * scale - offsetX);
            point.y = (int) (centerY * scale - offsetY);
            ח.showResultPoints(CollectionsKt.listOf(point));
        }
        BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), null, new ScanResultJob(result, this, null), 2, null);
        Intent intent = new Intent();
        // The key must match the one QRCodeResult.parseResult reads; -1 is RESULT_OK.
        intent.putExtra("SCAN_RESULT", scanResult.א);
        setResult(-1, intent);
        finish();
    }
}
