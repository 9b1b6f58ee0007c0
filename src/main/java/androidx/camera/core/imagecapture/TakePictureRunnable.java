/*
 * Defers one TakePictureManager action as a Runnable. Kind 0 calls the static helper ב with the
 * manager, and any other kind calls issueNextRequest() on it.
 */
package androidx.camera.core.imagecapture;

public final class TakePictureRunnable implements Runnable {
    // Selects which manager action run() performs.
    public final int kind;
    public final TakePictureManager manager;

    public TakePictureRunnable(TakePictureManager takePictureManager, int i) {
        this.kind = i;
        this.manager = takePictureManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        TakePictureManager takePictureManager = this.manager;
        // Every kind other than 0, not just 1, issues the next request.
        switch (i) {
            case 0:
                TakePictureManager.ב(takePictureManager);
                return;
            default:
                takePictureManager.issueNextRequest();
                return;
        }
    }
}
