/*
 * Camera screen that scans a QR code and returns its decoded text to the caller. The superclass
 * drives the camera and permissions. This class supplies the layout, a QR-only full-frame
 * analyzer, beep, vibration and the back camera, and registers itself for scan results. On a
 * result it stops analysis, marks the code's centre on the viewfinder, and starts a background job
 * with the result. It then finishes with RESULT_OK and the text under "SCAN_RESULT", which
 * QRCodeResult reads.
 */
package com.android.ienjoy.app.ui.qrscan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.android.ienjoy.app.IEnjoyApp;
import com.android.ienjoy.app.R;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.CameraScan;
import com.king.camera.scan.FrameMetadata;
import com.king.camera.scan.analyze.Analyzer;
import com.king.camera.scan.config.CameraConfigFactory;
import com.king.camera.scan.util.LogUtils;
import com.king.camera.scan.util.PermissionUtils;
import com.king.zxing.BarcodeCameraScanActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.MultiFormatAnalyzer;

import java.util.Locale;

import app.ui.qrscan.LoadSourcesCoroutine;

import app.toast.ToastScreenKt;


import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
@StabilityInferred(parameters = 1)
public final class QRScanActivity extends BarcodeCameraScanActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The superclass handles the result first; the toast below is shown only when the CAMERA
        // permission check
        // returns false.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!PermissionUtils.requestPermissionsResult(android.Manifest.permission.CAMERA, permissions, grantResults)) {
            int failedToObtainPermissions = R.string.failed_to_obtain_necessary_permissions;
            // The message is built from the application context and sent through a shared toast
            // event flow instead of being shown here.
            Context context = IEnjoyApp.instance;
            ToastScreenKt.getEvents().tryEmit(context.getString(failedToObtainPermissions));
        }
    }

    @Override
    public final Analyzer<Result> createAnalyzer() {
        // A new DecodeConfig reads every format in the centred 0.8 square; this one reads QR codes
        // in the whole frame.
        DecodeConfig decodeConfig = new DecodeConfig();
        decodeConfig.setHints(DecodeFormatManager.QR_CODE_HINTS);
        decodeConfig.setFullAreaScan(true);
        return new MultiFormatAnalyzer(decodeConfig);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_qrcode_scan;
    }

    @Override
    public final void initCameraScan(CameraScan<Result> cameraScan) {
        super.initCameraScan(cameraScan);
        // Beep and vibrate when a code is read.
        cameraScan.setPlayBeep(true);
        cameraScan.setVibrate(true);
        // 1 = the back camera.
        cameraScan.setCameraConfig(CameraConfigFactory.createDefaultCameraConfig(this, 1));
        cameraScan.setOnScanResultCallback(this);
    }

    @Override
    public final void onScanResultCallback(AnalyzeResult<Result> result) {
        // Analysis is switched off first, so later frames cannot deliver a second result before
        // the activity finishes.
        getCameraScan().setAnalyzeImage(false);
        FrameMetadata frameMetadata = result.getFrameMetadata();
        int previewWidth = frameMetadata.getWidth();
        int previewHeight = frameMetadata.getHeight();
        int rotation = frameMetadata.getRotation();
        // A rotated frame has its width and height swapped
        if (rotation == 90 || rotation == 270) {
            int swap = previewHeight;
            previewHeight = previewWidth;
            previewWidth = swap;
        }
        Result scanResult = result.getResult();
        ResultPoint[] resultPoints = scanResult.getResultPoints();
        // With no result points, no marker is drawn, but the text is still returned.
        if (resultPoints.length > 0) {
            int length = resultPoints.length;
            float sumX = 0.0f;
            float sumY = 0.0f;
            for (ResultPoint resultPoint : resultPoints) {
                sumX += resultPoint.getX();
                sumY += resultPoint.getY();
            }
            // The marker goes at the mean of all result points, truncated to whole pixels.
            int centerX = (int) (sumX / length);
            int centerY = (int) (sumY / length);
            int width = viewfinderView.getWidth();
            int height = viewfinderView.getHeight();
            LogUtils.d(
                    String.format(Locale.getDefault(), "transform: %d,%d | %d,%d", Integer.valueOf(previewWidth),
                    Integer.valueOf(previewHeight), Integer.valueOf(width), Integer.valueOf(height)));
            float viewWidth = width;
            float frameWidth = previewWidth;
            float viewHeight = height;
            float frameHeight = previewHeight;
            // Map the frame point into view coordinates, scaled to fill and centered
            Point point = new Point();
            // Example: a 640x480 frame rotated by 90 becomes 480x640. On a 1080x1920 view the
            // scale is max(2.25, 3) = 3, offsetX = (1440 - 1080) / 2 = 180 and offsetY = 0, so a
            // centre of (240, 320) maps to (540, 960), the middle of the view.
            float scale = Math.max(viewWidth * 1.0f / frameWidth, 1.0f * viewHeight / frameHeight);
            float offsetX = Math.abs(frameWidth * scale - viewWidth) / 2.0f;
            float offsetY = Math.abs(frameHeight * scale - viewHeight) / 2.0f;
            point.x = (int) (centerX * scale - offsetX);
            point.y = (int) (centerY * scale - offsetY);
            viewfinderView.showResultPoints(CollectionsKt.listOf(point));
        }
        // The job gets the full analyze result and this activity, and runs on IO in this
        // activity's lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadSourcesCoroutine(result, this, null));
        // The text goes back under "SCAN_RESULT" with -1 (RESULT_OK), the key and code that
        // QRCodeResult.parseResult checks.
        Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT", scanResult.getText());
        setResult(-1, intent);
        finish();
    }
}
