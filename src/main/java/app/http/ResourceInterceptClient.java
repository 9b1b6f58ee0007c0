/*
 * A WebViewClient that watches each resource request a page makes. For each request whose URL
 * extension is not in WebViewSniffer's default list, it launches a ResourceSniffer on the IO
 * dispatcher in the sniffer's scope and stores that job on the sniffer. The request itself is
 * always returned to the default WebViewClient handling. onSuccess is kept on this client, which
 * is passed to each ResourceSniffer. Reported SSL errors are answered by proceeding with the load
 * when a handler is given.
 */
package app.http;

import android.net.http.SslError;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ResourceInterceptClient extends WebViewClient {
    public final WebViewSniffer controller;
    public final Function1 onSuccess;

    public ResourceInterceptClient(WebViewSniffer controller, Function1 onSuccess) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        this.controller = controller;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (handler != null) {
            handler.proceed();
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        String url = request.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
        List iterable = (List) WebViewSniffer.Companion.getDefaultExtensions();
        // A request whose file extension is in the default list is passed through without sniffing.
        l1:
        {
            // An empty list skips the loop and falls through to sniffing, so with no default
            // extensions every request is sniffed.
            if (!(iterable instanceof Collection) || !iterable.isEmpty()) {
                Iterator it = iterable.iterator();
                String str;
                String lowerCase;
                do {
                    if (!it.hasNext()) {
                        break l1;
                    }
                    str = (String) it.next();
                    String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(url);
                    Intrinsics.checkNotNullExpressionValue(fileExtensionFromUrl, "getFileExtensionFromUrl(...)");
                    // Lowercasing with Locale.ROOT compares a URL ending in .JPG as jpg regardless
                    // of the device locale. Each entry is then matched exactly.
                    lowerCase = fileExtensionFromUrl.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                } while (!Intrinsics.areEqual(lowerCase, str));
                // A match returns at once, so no sniffing job is launched for this request.
                return super.shouldInterceptRequest(view, request);
            }
        }
        WebViewSniffer webViewSniffer = controller;
        // Each launch overwrites webViewSniffer.job, so only the most recently launched job stays
        // referenced there for ClearWebViewAction to cancel.
        webViewSniffer.job = BuildersKt.launch(webViewSniffer.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new ResourceSniffer(url, request, this, webViewSniffer).run(continuation));
        // The default response lets the WebView fetch the resource itself, while the sniffing job
        // runs alongside it.
        return super.shouldInterceptRequest(view, request);
    }
}
