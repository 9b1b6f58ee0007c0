/*
 * Packages one camera-device state callback with its wrapper and device as a Runnable for an
 * executor. run() hands both to one of three static helpers on the wrapper, chosen by the kind
 * fixed in the constructor.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraDevice;

public final class DeviceStateDispatchRunnable implements Runnable {
    // Selects which device state callback run() dispatches to.
    public final int kind;
    public final CameraDeviceCompat.StateCallbackExecutorWrapper wrapper;
    public final CameraDevice device;

    public DeviceStateDispatchRunnable(CameraDeviceCompat.StateCallbackExecutorWrapper stateCallbackExecutorWrapper, CameraDevice cameraDevice, int i) {
        this.kind = i;
        this.wrapper = stateCallbackExecutorWrapper;
        this.device = cameraDevice;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        CameraDevice cameraDevice = this.device;
        CameraDeviceCompat.StateCallbackExecutorWrapper stateCallbackExecutorWrapper = this.wrapper;
        // Kinds 0 and 1 map to ד and א. Every other value, such as 2 or -1, reaches ב through the
        // default branch.
        switch (i) {
            case 0:
                CameraDeviceCompat.StateCallbackExecutorWrapper.ד(stateCallbackExecutorWrapper, cameraDevice);
                return;
            case 1:
                CameraDeviceCompat.StateCallbackExecutorWrapper.א(stateCallbackExecutorWrapper, cameraDevice);
                return;
            default:
                CameraDeviceCompat.StateCallbackExecutorWrapper.ב(stateCallbackExecutorWrapper, cameraDevice);
                return;
        }
    }
}
