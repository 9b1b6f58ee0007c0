/*
 * Stand-in for the zxing-lite scanner library (com.king.zxing / com.king.camera.scan), which no
 * registry here serves. Written from the calls of iEnjoy's QRScanActivity only: it holds just the
 * members the app uses. Decoding is real (com.google.zxing:core); the camera stand-in feeds the
 * analyzer frames from an image file (see CameraScan).
 */
package com.king.camera.scan.util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void d(String msg) {
        Log.d("CameraScan", msg);
    }
}
