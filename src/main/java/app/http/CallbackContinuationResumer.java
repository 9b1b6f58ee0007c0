/*
 * Bridges an OkHttp asynchronous callback to a suspended coroutine. Whichever of the two callback
 * methods OkHttp invokes resumes the waiting continuation with either the IOException as a failure
 * or the Response as the value.
 */
package app.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class CallbackContinuationResumer implements Callback {
    public final CancellableContinuation continuation;

    public CallbackContinuationResumer(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(iOException, "e");
        // The exception is wrapped as a failure result, so the resumed caller sees it thrown.
        this.continuation.resumeWith(ResultKt.createFailure(iOException));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // The Response itself is the result, and the caller must close it. An HTTP error status
        // still arrives here rather than as a failure.
        this.continuation.resumeWith(response);
    }
}
