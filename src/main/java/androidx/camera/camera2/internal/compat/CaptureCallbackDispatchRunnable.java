/*
 * Captures one capture-session callback (the wrapper, session, request and a result object) so it
 * can run later on an executor. run() picks one of three static helpers on the wrapper by kind. It
 * then casts the stored result to the type that helper takes: a CaptureResult, a
 * TotalCaptureResult or a CaptureFailure.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class CaptureCallbackDispatchRunnable implements Runnable {
    // Selects which capture callback run() dispatches to.
    public final int kind;
    /**
     * Typed Object because its real type depends on kind. A value whose type does not match the
     * kind's cast makes run() throw ClassCastException.
     */
    public final Object result;
    public final CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper wrapper;
    public final CameraCaptureSession session;
    public final CaptureRequest request;

    public CaptureCallbackDispatchRunnable(CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper captureCallbackExecutorWrapper, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, Object obj, int i) {
        this.kind = i;
        this.wrapper = captureCallbackExecutorWrapper;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.result = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        CaptureRequest captureRequest = this.request;
        CameraCaptureSession cameraCaptureSession = this.session;
        CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper captureCallbackExecutorWrapper = this.wrapper;
        Object obj = this.result;
        // Kinds 0 and 1 are explicit. Any other value, e.g. 2, takes the default branch and treats
        // the result as a CaptureFailure.
        switch (i) {
            case 0:
                CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper.ב(captureCallbackExecutorWrapper, cameraCaptureSession, captureRequest, (CaptureResult) obj);
                return;
            case 1:
                CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper.ו(captureCallbackExecutorWrapper, cameraCaptureSession, captureRequest, (TotalCaptureResult) obj);
                return;
            default:
                CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper.ז(captureCallbackExecutorWrapper, cameraCaptureSession, captureRequest, (CaptureFailure) obj);
                return;
        }
    }
}
