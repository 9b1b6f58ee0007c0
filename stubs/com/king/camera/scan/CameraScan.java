/*
 * Stand-in for the zxing-lite scanner library (com.king.zxing / com.king.camera.scan), which no
 * registry here serves. Written from the calls of iEnjoy's QRScanActivity only: it holds just the
 * members the app uses. Decoding is real (com.google.zxing:core); the camera stand-in feeds the
 * analyzer frames from an image file (see CameraScan).
 */
package com.king.camera.scan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import com.king.camera.scan.analyze.Analyzer;
import com.king.camera.scan.config.CameraConfig;

/**
 * The scanner's camera. There is no camera device here: the stand-in camera "films" one image
 * file, named by the intent extra {@link #FRAME_PATH} of the scanning activity or, without it, by
 * the system property of the same name (e.g. -Dcamera.scan.frame=/tmp/qr.png). When the camera
 * starts, it decodes that file (BitmapFactory), shows it in the preview view when that is an
 * ImageView, and hands it to the analyzer as one frame (rotation 0) on the main thread. A frame the
 * analyzer reads is announced with the beep / vibration and passed to the result callback. No
 * file, an unreadable file or a frame without a code gives no result, like a camera pointed at
 * nothing.
 */
public class CameraScan<T> {
    /** Intent extra and system property naming the image file the stand-in camera films. */
    public static final String FRAME_PATH = "camera.scan.frame";

    private final Activity activity;
    private final View previewView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable analyzeFrame = this::analyzeFrame;
    private Analyzer<T> analyzer;
    private CameraConfig cameraConfig;
    private OnScanResultCallback<T> onScanResultCallback;
    private volatile boolean analyzeImage = true;
    private boolean playBeep;
    private boolean vibrate;

    public CameraScan(Activity activity, View previewView) {
        this.activity = activity;
        this.previewView = previewView;
    }

    public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    public CameraScan<T> setCameraConfig(CameraConfig cameraConfig) {
        this.cameraConfig = cameraConfig;
        return this;
    }

    public CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback) {
        this.onScanResultCallback = callback;
        return this;
    }

    /** Whether frames are analyzed; false stops the analysis (e.g. once a result was taken). */
    public CameraScan<T> setAnalyzeImage(boolean analyze) {
        this.analyzeImage = analyze;
        return this;
    }

    /** Beep when a frame was read. */
    public CameraScan<T> setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    /** Vibrate when a frame was read. */
    public CameraScan<T> setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /** Opens the stand-in camera: its one frame is analyzed on the main thread. */
    public void startCamera() {
        mainHandler.post(analyzeFrame);
    }

    public void release() {
        mainHandler.removeCallbacks(analyzeFrame);
    }

    private void analyzeFrame() {
        String path = activity.getIntent().getStringExtra(FRAME_PATH);
        if (path == null) {
            path = System.getProperty(FRAME_PATH);
        }
        if (path == null || activity.isFinishing()) {
            return;
        }
        Bitmap frame;
        try (java.io.InputStream in = new java.io.FileInputStream(path)) {
            frame = BitmapFactory.decodeStream(in);
        } catch (java.io.IOException e) {
            frame = null;
        }
        if (frame == null) {
            return;
        }
        if (previewView instanceof ImageView) {
            ((ImageView) previewView).setImageBitmap(frame);
        }
        if (!analyzeImage || analyzer == null) {
            return;
        }
        AnalyzeResult<T> result = analyzer.analyze(frame, new FrameMetadata(frame.getWidth(), frame.getHeight(), 0));
        if (result != null && onScanResultCallback != null) {
            playBeepSoundAndVibrate();
            onScanResultCallback.onScanResultCallback(result);
        }
    }

    private void playBeepSoundAndVibrate() {
        if (playBeep) {
            ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            mainHandler.postDelayed(toneGenerator::release, 300);
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(200);
                }
            }
        }
    }

    /** Receives what the analyzer read. */
    public interface OnScanResultCallback<T> {
        void onScanResultCallback(AnalyzeResult<T> result);
    }
}
