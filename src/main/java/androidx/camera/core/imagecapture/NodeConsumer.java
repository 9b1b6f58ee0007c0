/*
 * Lets a processing node receive items as a Consumer. Kind 0 treats the node as a CaptureNode and
 * hands it a ProcessingRequest. Any other kind treats the node as a ProcessingNode and passes an
 * InputPacket to ProcessingNode.ב.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.processing.Node;
import androidx.core.util.Consumer;

public final class NodeConsumer implements Consumer {
    // Selects which node handler accept() dispatches to.
    public final int kind;
    public final Node node;

    public NodeConsumer(Node node, int i) {
        this.kind = i;
        this.node = node;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Node node = this.node;
        switch (i) {
            case 0:
                ((CaptureNode) node).onRequestAvailable((ProcessingRequest) obj);
                return;
            default:
                ProcessingNode.ב((ProcessingNode) node, (ProcessingNode.InputPacket) obj);
                return;
        }
    }
}
