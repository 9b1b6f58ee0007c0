/*
 * Stand-in for the zxing-lite scanner library (com.king.zxing / com.king.camera.scan), which no
 * registry here serves. Written from the calls of iEnjoy's QRScanActivity only: it holds just the
 * members the app uses. Decoding is real (com.google.zxing:core); the camera stand-in feeds the
 * analyzer frames from an image file (see CameraScan).
 */
package com.king.zxing.analyze;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.FrameMetadata;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.DecodeConfig;

/** Reads the codes of the DecodeConfig's hints with zxing's MultiFormatReader. */
public class MultiFormatAnalyzer implements Analyzer<Result> {
    private final DecodeConfig decodeConfig;
    private final MultiFormatReader reader = new MultiFormatReader();

    public MultiFormatAnalyzer(DecodeConfig decodeConfig) {
        this.decodeConfig = decodeConfig;
        reader.setHints(decodeConfig.getHints());
    }

    @Override
    public AnalyzeResult<Result> analyze(Bitmap frame, FrameMetadata frameMetadata) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        int left = 0;
        int top = 0;
        if (!decodeConfig.isFullAreaScan()) {
            // Only the centred square of areaRectRatio of the shorter side is read.
            int size = (int) (Math.min(width, height) * decodeConfig.getAreaRectRatio());
            left = (width - size) / 2;
            top = (height - size) / 2;
            source = source.crop(left, top, size, size);
        }
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
        ResultPoint[] points = result.getResultPoints();
        if ((left != 0 || top != 0) && points != null) {
            // Points of a cropped area are given in the frame's coordinates.
            ResultPoint[] framePoints = new ResultPoint[points.length];
            for (int i = 0; i < points.length; i++) {
                framePoints[i] = new ResultPoint(points[i].getX() + left, points[i].getY() + top);
            }
            Result moved = new Result(result.getText(), result.getRawBytes(), framePoints, result.getBarcodeFormat(), result.getTimestamp());
            moved.putAllMetadata(result.getResultMetadata());
            result = moved;
        }
        return new AnalyzeResult<>(frameMetadata, result);
    }
}
