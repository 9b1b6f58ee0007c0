/*
 * Runs as a coroutine body. create copies the context, view model and callback into a new instance
 * and stores the launching scope in value. invoke then runs invokeSuspend immediately, so the
 * deletions happen on whatever thread or dispatcher calls it. The follow-up is the function
 * UiActions returns for the model, context and callback.
 */
package app.mine;

import android.content.Context;

import java.io.File;

import kotlin.Unit;

// Deletes the app caches and downloaded files, then runs the follow-up action on success.
public final class ClearCacheCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    /**
     * Set only by create, holding the CoroutineScope passed at launch; the constructor leaves it
     * null.
     */
    public Object value;
    public final com.android.ienjoy.app.ui.mine.MineViewModel model;
    public final kotlin.jvm.functions.Function0 callback;

    public ClearCacheCoroutine(kotlin.coroutines.Continuation completion, Context context, com.android.ienjoy.app.ui.mine.MineViewModel model, kotlin.jvm.functions.Function0 callback) {
        super(2, completion);
        this.context = context;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        ClearCacheCoroutine coroutine = new ClearCacheCoroutine(completion, this.context, this.model, this.callback);
        coroutine.value = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ClearCacheCoroutine coroutine = (ClearCacheCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj;
        Unit unit = Unit.INSTANCE;
        kotlin.ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope value = (kotlinx.coroutines.CoroutineScope) this.value;
        // Built before any file is touched, but invoked only after every deletion step has
        // returned without throwing.
        kotlin.jvm.functions.Function0 uiActions = app.components.UiActionsKt.UiActions(this.model, this.context, this.callback);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.context, "context");
        try {
            File cacheDir = this.context.getCacheDir();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
            kotlin.io.FilesKt.deleteRecursively(cacheDir);
            File codeCacheDir = this.context.getCodeCacheDir();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(codeCacheDir, "getCodeCacheDir(...)");
            kotlin.io.FilesKt.deleteRecursively(codeCacheDir);
            // External storage is touched only when its state string is exactly "mounted";
            // otherwise only the internal cache and code cache are cleared.
            if (kotlin.jvm.internal.Intrinsics.areEqual(android.os.Environment.getExternalStorageState(), "mounted")) {
                File externalCacheDir = this.context.getExternalCacheDir();
                // getExternalCacheDir may return null when the volume is unavailable, so the
                // delete is skipped rather than dereferencing null.
                if (externalCacheDir != null) {
                    kotlin.io.FilesKt.deleteRecursively(externalCacheDir);
                }
                File externalFilesDir = this.context.getExternalFilesDir(null);
                if (externalFilesDir != null) {
                    // Only the downloads subfolder of the external files directory is removed;
                    // other external files survive.
                    kotlin.io.FilesKt.deleteRecursively(kotlin.io.FilesKt.resolve(externalFilesDir, "downloads"));
                }
            }
            obj = (Object) Unit.INSTANCE;
        } catch (Throwable e) {
            obj = kotlin.ResultKt.createFailure(e);
        }
        if (!(obj instanceof kotlin.Result.Failure)) {
            kotlin.Unit unused = (Unit) obj;
            uiActions.invoke();
        }
        Throwable failure = obj instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) obj).exception : null;
        return unit;
    }
}
