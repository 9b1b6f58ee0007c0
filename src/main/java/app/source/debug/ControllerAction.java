/*
 * Starts one debug run for the text in sourceState.inputContent. It first empties the search
 * results and marks the state as loading, then picks a branch. A web URL is wrapped in a Video and
 * handed to LifecycleObserverEffect. A "find:" or "play:" command has its prefix cut off and goes
 * to HandleFindCommand or playUrlDebug. Any other text goes to DetailContentComposable. Each
 * branch launches a child coroutine in the scope kept in L$0 and returns without waiting for it.
 */
package app.source.debug;

import android.util.Patterns;

import com.android.ienjoy.app.data.entities.Video;
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel;

import java.util.ArrayList;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.MutableStateFlow;
public final class ControllerAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * CoroutineScope given to create; invokeSuspend launches the chosen run in it.
     */
    public Object L$0;
    public final SourceDebugViewModel $model;

    public ControllerAction(SourceDebugViewModel sourceDebugViewModel, Continuation continuation) {
        super(2, continuation);
        this.$model = sourceDebugViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ControllerAction controllerAction = new ControllerAction(this.$model, continuation);
        controllerAction.L$0 = value;
        return controllerAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ControllerAction controllerAction = (ControllerAction) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        controllerAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        SourceDebugViewModel sourceDebugViewModel = this.$model;
        // Results from an earlier run are dropped before the new one starts.
        sourceDebugViewModel.search.setValue(new ArrayList());
        MutableStateFlow sourceState;
        Object value;
        // Mask 13 keeps source, inputContent and openDialog and sets loadingState to true. The
        // loop retries when another writer changes the state between read and swap.
        do {
            sourceState = sourceDebugViewModel.sourceState;
        } while (!sourceState.compareAndSet(value = sourceState.getValue(), SourceDebugState.copy$default((SourceDebugState) value, true, null, false, 13)));
        // Dispatches on the input: a web URL, a "find:" or "play:" command, or anything else
        String inputContent = ((SourceDebugState) sourceState.getValue()).inputContent;
        // Both a WEB_URL match and a case-insensitive "http" prefix are needed. Text starting with
        // "Http" passes, while text without a scheme goes to the later branches even when the
        // pattern matches it.
        if (Patterns.WEB_URL.matcher(inputContent).matches() && (StringsKt.startsWith(inputContent, "http", true) || StringsKt.startsWith(inputContent, "https", true))) {
            String sourceUrl = ((SourceDebugState) sourceState.getValue()).source.getSourceUrl();
            String sourceName = ((SourceDebugState) sourceState.getValue()).source.getSourceName();
            String inputContent2 = ((SourceDebugState) sourceState.getValue()).inputContent;
            // The input is the Video's first argument, followed by the source's URL and name.
            // System.currentTimeMillis() supplies the current time, and the remaining arguments
            // are empty strings, zeros or false.
            Video video = new Video(inputContent2, sourceUrl, sourceName, "", "", "", "", "", "", "", "", 0, "", 0L, 0L, 0, System.currentTimeMillis(), 0, 0, 0, 0, "", 0L, 0L, false);
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleObserverEffect(sourceDebugViewModel, video, null));
        } else if (StringsKt.startsWith(((SourceDebugState) sourceState.getValue()).inputContent, "find:", false)) {
            Object current;
            SourceDebugState state;
            String substring;
            // Mask 11 keeps source, loadingState and openDialog and replaces inputContent with the
            // text after the five-character prefix. For example, "find:abc" becomes "abc", so the
            // stored input no longer starts with "find:". Unlike the URL test, this prefix test is
            // case-sensitive, so "Find:abc" falls to the last branch.
            do {
                current = sourceState.getValue();
                state = (SourceDebugState) current;
                substring = ((SourceDebugState) sourceState.getValue()).inputContent.substring(5);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            } while (!sourceState.compareAndSet(current, SourceDebugState.copy$default(state, false, substring, false, 11)));
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandleFindCommand(sourceDebugViewModel, null));
        } else if (StringsKt.startsWith(((SourceDebugState) sourceState.getValue()).inputContent, "play:", false)) {
            Object current;
            SourceDebugState state;
            String substring;
            // Same rewrite for "play:": "play:xyz" is stored as "xyz" before playUrlDebug is
            // launched with the model.
            do {
                current = sourceState.getValue();
                state = (SourceDebugState) current;
                substring = ((SourceDebugState) sourceState.getValue()).inputContent.substring(5);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            } while (!sourceState.compareAndSet(current, SourceDebugState.copy$default(state, false, substring, false, 11)));
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> PlayUrlDebugCoroutineKt.playUrlDebug((CoroutineScope) scope, sourceDebugViewModel, c));
        } else {
            // Any other text, including an empty input, which neither matches WEB_URL nor carries
            // a prefix, starts the run in DetailContentComposable.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DetailContentComposable(sourceDebugViewModel, null));
        }
        return Unit.INSTANCE;
    }
}
