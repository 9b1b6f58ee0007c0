/*
 * Suspend lambda that receives a list of video sources and writes the outcome into the
 * FindViewModel's uiState. An empty list keeps the list already held in the state and switches the
 * screen to EmptyState. A non-empty list replaces the list and switches to SuccessState. invoke
 * builds a fresh instance through create, which stores the incoming list, and then runs
 * invokeSuspend at once; the body has no suspension point.
 */
package app.find;

import com.android.ienjoy.app.ui.find.FindViewModel;

import app.components.EmptyState;
import app.components.SuccessState;

import java.util.List;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
public final class VideoSourceCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object videoSources;
    public final FindViewModel viewModel;

    public VideoSourceCollector(FindViewModel model, Continuation completion) {
        super(2, completion);
        viewModel = model;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        VideoSourceCollector collector = new VideoSourceCollector(viewModel, completion);
        collector.videoSources = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        // The result of invokeSuspend is discarded, and Unit is returned either way.
        VideoSourceCollector collector = (VideoSourceCollector) create((List) value, (Continuation) value1);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if this continuation was resumed with a failure result.
        ResultKt.throwOnFailure(o);
        List list = (List) videoSources;
        boolean empty = list.isEmpty();
        FindViewModel model = viewModel;
        // On empty input the old list stays in the state, so entries from an earlier non-empty
        // emission remain alongside EmptyState.
        if (empty) {
            MutableStateFlow uiState = model.uiState;
            Object expected;
            EmptyState emptyState;
            List sourceList;
            // Retry until the state update is applied atomically
            do {
                Object value;
                expected = value = uiState.getValue();
                FindState current = (FindState) value;
                emptyState = EmptyState.INSTANCE;
                sourceList = current.videoSourceList;
                Intrinsics.checkNotNullParameter(sourceList, "videoSourceList");
            } while (!uiState.compareAndSet(expected, new FindState(sourceList, emptyState)));
        } else {
            MutableStateFlow uiState = model.uiState;
            Object expected;
            SuccessState successState;
            do {
                Object value;
                expected = value = uiState.getValue();
                FindState current = (FindState) value;
                successState = SuccessState.INSTANCE;
                current.getClass();
            } while (!uiState.compareAndSet(expected, new FindState(list, successState)));
        }
        return Unit.INSTANCE;
    }
}
