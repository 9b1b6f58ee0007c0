/*
 * A coroutine body that starts a page load in a WebView for a WebViewSniffer. It installs a
 * ResourceInterceptClient carrying the success callback, then loads the URL with or without extra
 * headers. An exception from either step is caught and turned into a failure value, which releases
 * the sniffer instead of propagating. The body always returns Unit and never suspends. create
 * copies the captured values into a new instance and keeps the scope argument.
 */
package app.http;

import android.webkit.WebView;

import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadUrlAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final WebView webView;
    public final WebViewSniffer controller;
    public final Function1 onSuccess;
    public final Map headers;
    public final String url;

    public LoadUrlAction(WebView webView, WebViewSniffer webViewSniffer, Function1 action1, Map map, String str, Continuation continuation) {
        super(2, continuation);
        this.webView = webView;
        this.controller = webViewSniffer;
        this.onSuccess = action1;
        this.headers = map;
        this.url = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadUrlAction loadUrlAction = new LoadUrlAction(webView, controller, onSuccess, headers, url, continuation);
        // The scope is set after construction because the constructor takes no scope;
        // invokeSuspend reads it back from this field.
        loadUrlAction.scope = obj;
        return loadUrlAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadUrlAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultOfLoad) {
        WebViewSniffer webViewSniffer = controller;
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(resultOfLoad);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        WebView webView = this.webView;
        Function1 action1 = onSuccess;
        Object outcome;
        try {
            // The client is installed before loading so the page's first requests already pass
            // through shouldInterceptRequest.
            webView.setWebViewClient(new ResourceInterceptClient(webViewSniffer, action1));
            Map map = headers;
            String str = url;
            try {
                Unit unit2 = null;
                // unit2 acts as a flag that becomes non-null only when headers were given and the
                // header overload ran, so the plain load below runs exactly when headers is null.
                // For example, a null map leaves unit2 null and calls loadUrl(url), while an empty
                // map still takes this branch.
                if (map != null) {
                    unit2 = unit;
                    webView.loadUrl(str, (Map<String, String>) map);
                }
                if (unit2 == null) {
                    webView.loadUrl(str);
                }
                outcome = unit;
            } catch (Throwable th) {
                // The inner catch covers the load calls and the outer one covers setWebViewClient.
                // Both yield the same failure value.
                outcome = ResultKt.createFailure(th);
            }
        } catch (Throwable th2) {
            outcome = ResultKt.createFailure(th2);
        }
        // A failed load releases the sniffer.
        if (outcome instanceof Result.Failure) {
            webViewSniffer.release();
        }
        return unit;
    }
}
