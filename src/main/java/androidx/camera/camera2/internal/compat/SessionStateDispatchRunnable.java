/*
 * Defers one capture-session state callback, holding the wrapper and session, so it can be posted
 * to an executor. run() forwards both to one of six static helpers on the wrapper. The kind passed
 * to the constructor fixes the helper: 0 goes to ה, 1 to ג, 2 to ד, 3 to ב, 4 to ו, and any other
 * value to ז.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

public final class SessionStateDispatchRunnable implements Runnable {
    // Selects which session state callback run() dispatches to.
    public final int kind;
    public final CameraCaptureSessionCompat.StateCallbackExecutorWrapper wrapper;
    public final CameraCaptureSession session;

    public SessionStateDispatchRunnable(CameraCaptureSessionCompat.StateCallbackExecutorWrapper stateCallbackExecutorWrapper, CameraCaptureSession cameraCaptureSession, int i) {
        this.kind = i;
        this.wrapper = stateCallbackExecutorWrapper;
        this.session = cameraCaptureSession;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        CameraCaptureSession cameraCaptureSession = this.session;
        CameraCaptureSessionCompat.StateCallbackExecutorWrapper stateCallbackExecutorWrapper = this.wrapper;
        // The default branch catches every value outside 0 to 4, so a stray kind such as 7 reaches
        // ז rather than failing. Adding a callback means adding a case before default.
        switch (i) {
            case 0:
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.ה(stateCallbackExecutorWrapper, cameraCaptureSession);
                return;
            case 1:
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.ג(stateCallbackExecutorWrapper, cameraCaptureSession);
                return;
            case 2:
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.ד(stateCallbackExecutorWrapper, cameraCaptureSession);
                return;
            case 3:
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.ב(stateCallbackExecutorWrapper, cameraCaptureSession);
                return;
            case 4:
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.ו(stateCallbackExecutorWrapper, cameraCaptureSession);
                return;
            default:
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.ז(stateCallbackExecutorWrapper, cameraCaptureSession);
                return;
        }
    }
}
