/*
 * Feeds items into a SingleBundlingNode as a Consumer. By kind, accept() treats its argument as an
 * ImageProxy or a ProcessingRequest, then passes it to the matching static helper on the node.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageProxy;
import androidx.core.util.Consumer;

public final class BundlingNodeConsumer implements Consumer {
    // Selects which bundling handler accept() dispatches to.
    public final int kind;
    public final SingleBundlingNode node;

    public BundlingNodeConsumer(SingleBundlingNode singleBundlingNode, int i) {
        this.kind = i;
        this.node = singleBundlingNode;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        SingleBundlingNode singleBundlingNode = this.node;
        // Any kind other than 0 casts to ProcessingRequest, so passing an ImageProxy there throws
        // ClassCastException.
        switch (i) {
            case 0:
                SingleBundlingNode.ב(singleBundlingNode, (ImageProxy) obj);
                return;
            default:
                SingleBundlingNode.א(singleBundlingNode, (ProcessingRequest) obj);
                return;
        }
    }
}
