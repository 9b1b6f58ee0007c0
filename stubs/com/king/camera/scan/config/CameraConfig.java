/*
 * Stand-in for the zxing-lite scanner library (com.king.zxing / com.king.camera.scan), which no
 * registry here serves. Written from the calls of iEnjoy's QRScanActivity only: it holds just the
 * members the app uses. Decoding is real (com.google.zxing:core); the camera stand-in feeds the
 * analyzer frames from an image file (see CameraScan).
 */
package com.king.camera.scan.config;

/** Which camera to open. An image file has no lens, so the stand-in camera only keeps it. */
public class CameraConfig {
    /** CameraX lens facing: 0 front, 1 back. */
    public final int lensFacing;

    public CameraConfig(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
