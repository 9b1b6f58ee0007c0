/*
 * Holds the paused state of WebViewSniffer.sniff: the sniffer, the resume label and the last
 * result. invokeSuspend records the result and re-enters sniff with this object.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControllerContinuation extends ContinuationImpl {
    public final WebViewSniffer controller;
    public int label;
    public Object result;

    public ControllerContinuation(WebViewSniffer webViewSniffer, Continuation continuation) {
        super(continuation);
        this.controller = webViewSniffer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption for sniff.
        this.label |= Integer.MIN_VALUE;
        return controller.sniff(this);
    }
}
