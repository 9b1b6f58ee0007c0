/*
 * Coroutine body that turns a captured Context and Uri into a GetSourceList action and passes it
 * to ImportSourceViewModel.onAction. create ignores the value it is given and rebuilds the
 * instance from the captured fields for the new completion. invoke runs that copy immediately and
 * returns Unit.
 */
package app.importsource;

import android.content.Context;
import android.net.Uri;

import com.android.ienjoy.app.ui.intent.ImportSourceViewModel;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
public final class ImportSourceFromUri extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;
    public final ImportSourceViewModel viewModel;

    public ImportSourceFromUri(Context $context, Uri uri, ImportSourceViewModel importSourceViewModel, Continuation $completion) {
        super(2, $completion);
        this.viewModel = importSourceViewModel;
        this.context = $context;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ImportSourceFromUri(this.context, this.uri, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object $completion) {
        ImportSourceFromUri importSourceFromUri = (ImportSourceFromUri) create((CoroutineScope) obj, (Continuation) $completion);
        importSourceFromUri.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed resume value is rethrown before any action is built.
        ResultKt.throwOnFailure($result);
        Uri $uri = this.uri;
        // GetSourceList does not reject a null uri, so a null uri fails here instead, with a
        // NullPointerException naming $uri, before onAction is reached.
        Intrinsics.checkNotNullParameter($uri, "$uri");
        GetSourceList action = new GetSourceList(this.context, $uri);
        this.viewModel.onAction(action);
        return Unit.INSTANCE;
    }
}
