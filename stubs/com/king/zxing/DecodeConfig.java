/*
 * Stand-in for the zxing-lite scanner library (com.king.zxing / com.king.camera.scan), which no
 * registry here serves. Written from the calls of iEnjoy's QRScanActivity only: it holds just the
 * members the app uses. Decoding is real (com.google.zxing:core); the camera stand-in feeds the
 * analyzer frames from an image file (see CameraScan).
 */
package com.king.zxing;

import com.google.zxing.DecodeHintType;

import java.util.Map;

/**
 * How frames are decoded: the hints, and whether the whole frame is read or only the centred
 * square of areaRectRatio (0.8) of its shorter side.
 */
public class DecodeConfig {
    private Map<DecodeHintType, Object> hints = DecodeFormatManager.DEFAULT_HINTS;
    private boolean fullAreaScan = false;
    private float areaRectRatio = 0.8f;

    public DecodeConfig setHints(Map<DecodeHintType, Object> hints) {
        this.hints = hints;
        return this;
    }

    public DecodeConfig setFullAreaScan(boolean fullAreaScan) {
        this.fullAreaScan = fullAreaScan;
        return this;
    }

    public Map<DecodeHintType, Object> getHints() {
        return hints;
    }

    public boolean isFullAreaScan() {
        return fullAreaScan;
    }

    public float getAreaRectRatio() {
        return areaRectRatio;
    }
}
