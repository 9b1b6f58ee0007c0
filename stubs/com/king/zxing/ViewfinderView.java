/*
 * Stand-in for the zxing-lite scanner library (com.king.zxing / com.king.camera.scan), which no
 * registry here serves. Written from the calls of iEnjoy's QRScanActivity only: it holds just the
 * members the app uses. Decoding is real (com.google.zxing:core); the camera stand-in feeds the
 * analyzer frames from an image file (see CameraScan).
 */
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The overlay over the camera preview; it marks the points where a code was found. */
public class ViewfinderView extends View {
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Point> resultPoints = new ArrayList<>();

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointPaint.setColor(Color.parseColor("#FF1FB3E2"));
        pointPaint.setStyle(Paint.Style.FILL);
    }

    /** Marks the given points (view coordinates) until other points are shown. */
    public void showResultPoints(List<Point> points) {
        resultPoints.clear();
        resultPoints.addAll(points);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 10 * getResources().getDisplayMetrics().density;
        for (Point point : resultPoints) {
            canvas.drawCircle(point.x, point.y, radius, pointPaint);
        }
    }
}
