/*
 * Stand-in for the zxing-lite scanner library (com.king.zxing / com.king.camera.scan), which no
 * registry here serves. Written from the calls of iEnjoy's QRScanActivity only: it holds just the
 * members the app uses. Decoding is real (com.google.zxing:core); the camera stand-in feeds the
 * analyzer frames from an image file (see CameraScan).
 */
package com.king.zxing;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.Result;
import com.king.camera.scan.CameraScan;
import com.king.camera.scan.analyze.Analyzer;
import com.king.camera.scan.util.PermissionUtils;

/**
 * A barcode scanning screen: it shows getLayoutId() (with the views previewView and
 * viewfinderView), builds the CameraScan, lets the subclass configure it in initCameraScan, and
 * starts the camera once the CAMERA permission is granted (asking for it first if needed; a refusal
 * closes the screen). What the camera reads goes to onScanResultCallback.
 */
public abstract class BarcodeCameraScanActivity extends ComponentActivity implements CameraScan.OnScanResultCallback<Result> {
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 0x86;

    protected View previewView;
    protected ViewfinderView viewfinderView;
    private CameraScan<Result> cameraScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        previewView = findViewById(com.android.ienjoy.app.R.id.previewView);
        viewfinderView = findViewById(com.android.ienjoy.app.R.id.viewfinderView);
        cameraScan = new CameraScan<>(this, previewView);
        initCameraScan(cameraScan);
        startCamera();
    }

    /** The screen's layout. */
    public abstract int getLayoutId();

    /** The analyzer the camera's frames go to. */
    public abstract Analyzer<Result> createAnalyzer();

    /** Sets the analyzer and this screen as the result callback; subclasses add their settings. */
    public void initCameraScan(CameraScan<Result> cameraScan) {
        cameraScan.setAnalyzer(createAnalyzer()).setOnScanResultCallback(this);
    }

    public CameraScan<Result> getCameraScan() {
        return cameraScan;
    }

    private void startCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraScan.startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (PermissionUtils.requestPermissionsResult(Manifest.permission.CAMERA, permissions, grantResults)) {
                startCamera();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        cameraScan.release();
        super.onDestroy();
    }
}
