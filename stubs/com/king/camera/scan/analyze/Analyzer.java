/*
 * Stand-in for the zxing-lite scanner library (com.king.zxing / com.king.camera.scan), which no
 * registry here serves. Written from the calls of iEnjoy's QRScanActivity only: it holds just the
 * members the app uses. Decoding is real (com.google.zxing:core); the camera stand-in feeds the
 * analyzer frames from an image file (see CameraScan).
 */
package com.king.camera.scan.analyze;

import android.graphics.Bitmap;

import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.FrameMetadata;

/** Analyzes one camera frame. */
public interface Analyzer<T> {
    /** Returns what the frame holds, or null when it holds nothing this analyzer can read. */
    AnalyzeResult<T> analyze(Bitmap frame, FrameMetadata frameMetadata);
}
