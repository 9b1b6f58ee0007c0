package app.importsource;

import android.content.Context;
import android.net.Uri;

import com.android.ienjoy.app.ui.intent.ImportSourceViewModel;

import common.Checks;
import coroutine.Resumable;
import functions.ComposableFunction2;
import scopes.LaunchScope;
import suspending.SuspendBlock;
import unit.UnitValue;

/**
 * Launched block that asks the view model to load sources from uri by sending a GetSourceList
 * action.
 */
public final class ImportSourceFromUri extends SuspendBlock implements ComposableFunction2 {
    public final Context context;
    public final Uri uri;
    public final ImportSourceViewModel viewModel;

    public ImportSourceFromUri(Context $context, Uri uri, ImportSourceViewModel importSourceViewModel, Resumable $completion) {
        super(2, $completion);
        this.viewModel = importSourceViewModel;
        this.context = $context;
        this.uri = uri;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new ImportSourceFromUri(this.context, this.uri, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object $completion) {
        ImportSourceFromUri importSourceFromUri = (ImportSourceFromUri) create((LaunchScope) obj, (Resumable) $completion);
        importSourceFromUri.invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Checks.throwOnFailure($result);
        Uri $uri = this.uri;
        // Fails here on a null uri, since GetSourceList does not check it but its hashCode needs
        // it.
        Checks.checkNotNullValue($uri, "$uri");
        GetSourceList action = new GetSourceList(this.context, $uri);
        this.viewModel.onEvent(action);
        return UnitValue.INSTANCE;
    }
}
