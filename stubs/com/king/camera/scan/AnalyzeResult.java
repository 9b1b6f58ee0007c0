/*
 * Stand-in for the zxing-lite scanner library (com.king.zxing / com.king.camera.scan), which no
 * registry here serves. Written from the calls of iEnjoy's QRScanActivity only: it holds just the
 * members the app uses. Decoding is real (com.google.zxing:core); the camera stand-in feeds the
 * analyzer frames from an image file (see CameraScan).
 */
package com.king.camera.scan;

/** What an analyzer found in one frame, with that frame's metadata. */
public class AnalyzeResult<T> {
    private final FrameMetadata frameMetadata;
    private final T result;

    public AnalyzeResult(FrameMetadata frameMetadata, T result) {
        this.frameMetadata = frameMetadata;
        this.result = result;
    }

    public FrameMetadata getFrameMetadata() {
        return frameMetadata;
    }

    public T getResult() {
        return result;
    }
}
