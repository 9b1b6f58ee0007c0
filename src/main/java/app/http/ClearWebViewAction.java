/*
 * A coroutine body that resets a WebViewSniffer: it points the sniffer's WebView at a blank page,
 * then cancels and drops the job stored on the sniffer. invoke builds a fresh copy bound to the
 * given continuation and runs it at once, returning Unit without suspending.
 */
package app.http;

import android.webkit.WebView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class ClearWebViewAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebViewSniffer controller;

    public ClearWebViewAction(WebViewSniffer webViewSniffer, Continuation continuation) {
        super(2, continuation);
        this.controller = webViewSniffer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearWebViewAction(controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearWebViewAction clearWebViewAction = (ClearWebViewAction)create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearWebViewAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        WebViewSniffer webViewSniffer = controller;
        WebView webView = webViewSniffer.webView;
        if (webView != null) {
            // Loading about:blank stops the current page and its requests while keeping the view
            // itself, so the same WebView can load again later.
            webView.loadUrl("about:blank");
        }
        Job job = webViewSniffer.job;
        if (job != null) {
            job.cancel(null);
        }
        // Clearing the field after cancelling means a second reset finds nothing to cancel, and
        // the next launched sniff can store its own job here.
        webViewSniffer.job = null;
        return Unit.INSTANCE;
    }
}
