/*
 * Defers a callback that carries an int code alongside a session or a device. By kind, run() sends
 * it to the static helper ג on either the capture-session wrapper or the device-state wrapper.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

public final class SessionCloseRunnable implements Runnable {
    // Selects which wrapper callback run() dispatches to.
    public final int kind;
    public final AutoCloseable resource;
    public final int code;
    /**
     * Typed Object and cast in run(). Kind 0 expects a
     * CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper paired with a CameraCaptureSession
     * resource. Any other kind expects a CameraDeviceCompat.StateCallbackExecutorWrapper paired
     * with a CameraDevice, and a mismatched pair throws ClassCastException.
     */
    public final Object wrapper;

    public SessionCloseRunnable(Object obj, AutoCloseable autoCloseable, int code, int kind) {
        this.kind = kind;
        this.wrapper = obj;
        this.resource = autoCloseable;
        this.code = code;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        int code = this.code;
        AutoCloseable autoCloseable = this.resource;
        Object obj = this.wrapper;
        switch (i) {
            case 0:
                CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper.ג((CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper) obj, (CameraCaptureSession) autoCloseable, code);
                return;
            default:
                CameraDeviceCompat.StateCallbackExecutorWrapper.ג((CameraDeviceCompat.StateCallbackExecutorWrapper) obj, (CameraDevice) autoCloseable, code);
                return;
        }
    }
}
