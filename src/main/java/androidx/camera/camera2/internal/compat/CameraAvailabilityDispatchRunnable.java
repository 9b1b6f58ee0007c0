/*
 * Wraps one camera availability notification as a Runnable so it can be handed to an executor.
 * run() passes the stored wrapper and camera id to one of two static helpers on the wrapper,
 * chosen by the kind fixed at construction.
 */
package androidx.camera.camera2.internal.compat;

public final class CameraAvailabilityDispatchRunnable implements Runnable {
    // Selects which availability callback run() dispatches to.
    public final int kind;
    public final CameraManagerCompat.AvailabilityCallbackExecutorWrapper wrapper;
    public final String cameraId;

    public CameraAvailabilityDispatchRunnable(CameraManagerCompat.AvailabilityCallbackExecutorWrapper availabilityCallbackExecutorWrapper, String str, int i) {
        this.kind = i;
        this.wrapper = availabilityCallbackExecutorWrapper;
        this.cameraId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        String str = this.cameraId;
        CameraManagerCompat.AvailabilityCallbackExecutorWrapper availabilityCallbackExecutorWrapper = this.wrapper;
        // Only kind 0 is matched explicitly. Every other value, including negatives, falls to the
        // default branch, so a new kind needs its own case before default.
        switch (i) {
            case 0:
                CameraManagerCompat.AvailabilityCallbackExecutorWrapper.ג(availabilityCallbackExecutorWrapper, str);
                return;
            default:
                CameraManagerCompat.AvailabilityCallbackExecutorWrapper.ב(availabilityCallbackExecutorWrapper, str);
                return;
        }
    }
}
