/*
 * Stand-in for the zxing-lite scanner library (com.king.zxing / com.king.camera.scan), which no
 * registry here serves. Written from the calls of iEnjoy's QRScanActivity only: it holds just the
 * members the app uses. Decoding is real (com.google.zxing:core); the camera stand-in feeds the
 * analyzer frames from an image file (see CameraScan).
 */
package com.king.camera.scan.config;

import android.content.Context;

public final class CameraConfigFactory {
    private CameraConfigFactory() {
    }

    /** The default configuration for the camera of the given lens facing (1 = back). */
    public static CameraConfig createDefaultCameraConfig(Context context, int lensFacing) {
        return new CameraConfig(lensFacing);
    }
}
