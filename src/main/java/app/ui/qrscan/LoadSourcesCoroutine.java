/*
 * A coroutine body that reads the text from a QR scan result and tries to parse it with the shared
 * Gson instance as a JSON list of VideoSource. create and invoke build a fresh instance and run it
 * immediately. Null text, a parse error and a successful parse all end the same way, with the
 * captured activity finished.
 */
package app.ui.qrscan;

import com.android.ienjoy.app.data.entities.VideoSource;
import com.android.ienjoy.app.ui.qrscan.QRScanActivity;
import com.google.gson.reflect.TypeToken;
import com.king.camera.scan.AnalyzeResult;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;

public final class LoadSourcesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final QRScanActivity activity;
    public final AnalyzeResult<com.google.zxing.Result> store;

    public LoadSourcesCoroutine(AnalyzeResult<com.google.zxing.Result> sourceStore, QRScanActivity activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.store = sourceStore;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new LoadSourcesCoroutine(this.store, this.activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LoadSourcesCoroutine coroutine = (LoadSourcesCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        kotlin.ResultKt.throwOnFailure(result);
        com.google.gson.Gson gson = app.toast.GsonHolder.getGson();
        // The scanned text, read as JSON.
        String json = this.store.getResult().getText();
        // A scan result with null text skips parsing and goes straight to finishing the activity.
        if (json != null) {
            Object obj = null;
            Object list = null;
            try {
                // getParameterized builds the List<VideoSource> type at runtime, because a plain
                // List.class would leave the element type unknown to Gson.
                Object fromJson = gson.fromJson(json, TypeToken.getParameterized(java.util.List.class, VideoSource.class).getType());
                // A result that is not a List, such as the null Gson returns for the JSON text
                // "null", leaves list as null.
                if (fromJson instanceof List) {
                    list = (List) fromJson;
                }
                obj = (Object) list;
            } catch (Throwable e) {
                obj = kotlin.ResultKt.createFailure(e);
            }
            // A failure is mapped to null here, so bad input and a non-list result both yield
            // null.
            List list2 = (List) (!(obj instanceof Result.Failure) ? obj : null);
        }
        // Runs on every path: whether the text was null, failed to parse or parsed into a list.
        this.activity.finish();
        return unit;
    }
}
