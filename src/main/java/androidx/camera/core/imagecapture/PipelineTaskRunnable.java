/*
 * Defers one image-capture pipeline step as a Runnable, holding two untyped arguments whose types
 * are fixed by kind. run() casts them and calls a static helper on ProcessingNode,
 * TakePictureManager or TakePictureRequest. Kinds 0 to 3 go to ProcessingNode, 4 goes to
 * TakePictureManager, and 5 onward go to TakePictureRequest.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

public final class PipelineTaskRunnable implements Runnable {
    // Selects which pipeline step run() performs.
    public final int kind;
    public final Object first;
    public final Object second;

    public PipelineTaskRunnable(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                ProcessingNode.ה((ProcessingRequest) first, (ImageCaptureException) second);
                return;
            case 1:
                ProcessingNode.א((ProcessingNode) first, (ProcessingNode.InputPacket) second);
                return;
            case 2:
                ProcessingNode.ד((ProcessingRequest) first, (ImageProxy) second);
                return;
            case 3:
                ProcessingNode.ג((ProcessingRequest) first, (ImageCapture.OutputFileResults) second);
                return;
            case 4:
                // Kind 4 is the only case with swapped roles: second holds the manager and first
                // holds the request, matching the two-argument constructor.
                TakePictureManager.א((TakePictureManager) second, (ProcessingRequest) first);
                return;
            case 5:
                TakePictureRequest.ב((TakePictureRequest) first, (ImageCapture.OutputFileResults) second);
                return;
            case 6:
                TakePictureRequest.א((TakePictureRequest) first, (ImageCaptureException) second);
                return;
            // Reached by kind 7 and any other value not matched above, so second is cast to
            // ImageProxy.
            default:
                TakePictureRequest.ג((TakePictureRequest) first, (ImageProxy) second);
                return;
        }
    }

    /**
     * Sets kind 4 itself and stores the manager in second and the request in first, so the fields
     * line up with the kind 4 case in run().
     */
    public PipelineTaskRunnable(TakePictureManager takePictureManager, ProcessingRequest processingRequest) {
        this.kind = 4;
        this.second = takePictureManager;
        this.first = processingRequest;
    }
}
