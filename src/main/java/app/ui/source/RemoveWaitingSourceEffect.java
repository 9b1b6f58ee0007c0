/*
 * Coroutine block that removes one URL from the view model's checkedUrls and then republishes the
 * check progress in uiState. If pendingUrls and checkedUrls are both empty afterwards, the check
 * fields are reset. Otherwise onCheckList mirrors the remaining checked URLs and checkedNum
 * advances by one. invoke builds a fresh instance through create and runs it with Unit.
 */
package app.ui.source;

import com.android.ienjoy.app.ui.source.SourceViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
public final class RemoveWaitingSourceEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final SourceViewModel viewModel;
    
    public final String sourceUrl;
    
    public RemoveWaitingSourceEffect(SourceViewModel viewModel, String sourceUrl, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.sourceUrl = sourceUrl;
    }
    
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RemoveWaitingSourceEffect(viewModel, sourceUrl, completion);
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RemoveWaitingSourceEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        viewModel.checkedUrls.remove(sourceUrl);
        if (viewModel.pendingUrls.isEmpty() && viewModel.checkedUrls.isEmpty()) {
            // Mask 1937768447 has every bit from 0 to 30 set except 23, 26 and 27. So onCheckList
            // becomes empty, checkState becomes false, checkedNum becomes 0, and every other field
            // keeps its current value.
            SourceUiState value;
            // retry until the compare-and-set of the new state succeeds
            while (!viewModel.uiState.compareAndSet(value = viewModel.uiState.getValue(),
                    SourceUiState.copy$default((SourceUiState) value, null, null, null, false, false,
                    null, null, null, false, null, false,
                    false, false, null, null, false, null, null,
                    null, null, false, false, false, CollectionsKt.emptyList(),
                    null, false, false, 0, null,
                    0, null, 1937768447))) {}
        } else {
            // Mask 2004877311 clears only bits 23 and 27. onCheckList becomes a list of the
            // remaining checkedUrls, and checkedNum rises by one, clamped to 0..sourceList.size():
            // 4 of 5 gives 5, and 5 of 5 stays 5.
            SourceUiState value;
            // retry until the compare-and-set of the new state succeeds
            while (!viewModel.uiState.compareAndSet(value = viewModel.uiState.getValue(),
                    SourceUiState.copy$default((SourceUiState) value, null, null, null, false, false,
                    null, null, null, false, null, false,
                    false, false, null, null, false, null, null,
                    null, null, false, false, false, CollectionsKt.toList(viewModel.checkedUrls),
                    null, false, false,
                    RangesKt.coerceIn(((SourceUiState) viewModel.uiState.getValue()).checkedNum + 1, 0, ((SourceUiState) viewModel.uiState.getValue()).sourceList.size()), null,
                    0, null, 2004877311))) {}
        }
        return Unit.INSTANCE;
    }
}
