package app.find;

import com.android.ienjoy.app.ui.find.FindViewModel;

import app.components.EmptyState;
import app.components.SuccessState2;

import java.util.List;

import u687.u5da_2;
import u68d.u5d8_2;
import u69e.u678_2;

/**
 * Handles each emitted list of video sources and writes the matching FindState into the view
 * model.
 */
public final class VideoSourceCollector extends u5d8_2 implements u691.u5d4_2 {
    public Object videoSources;
    public final FindViewModel viewModel;

    public VideoSourceCollector(FindViewModel model, u68b.u5d4_2 completion) {
        super(2, completion);
        viewModel = model;
    }

    @Override
    public final u68b.u5d4_2 create(Object value, u68b.u5d4_2 completion) {
        VideoSourceCollector collector = new VideoSourceCollector(viewModel, completion);
        collector.videoSources = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        // Any value other than a List fails here with ClassCastException.
        VideoSourceCollector collector = (VideoSourceCollector) create((List) value, (u68b.u5d4_2) value1);
        // invokeSuspend runs straight through and never suspends, so invoke returns unit right
        // after it.
        u5da_2 unit = u5da_2.א;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        u63a.u5d1.ه(o);
        List list = (List) videoSources;
        boolean empty = list.isEmpty();
        FindViewModel model = viewModel;
        // An empty emission keeps the previously shown list and only switches to the empty state,
        // so old entries are not cleared.
        if (empty) {
            u678_2 uiState = model.uiState;
            Object expected;
            EmptyState emptyState;
            List sourceList;
            // Retry until the state update is applied atomically
            do {
                Object value;
                expected = value = uiState.getValue();
                FindState current = (FindState) value;
                emptyState = EmptyState.instance;
                // The current list is carried over unchanged.
                sourceList = current.videoSourceList;
                u63a.u5d1.ם(sourceList, "videoSourceList");
            } while (!uiState.י(expected, new FindState(sourceList, emptyState)));
        } else {
            u678_2 uiState = model.uiState;
            Object expected;
            SuccessState2 successState;
            do {
                Object value;
                expected = value = uiState.getValue();
                FindState current = (FindState) value;
                successState = SuccessState2.instance;
                current.getClass();
            } while (!uiState.י(expected, new FindState(list, successState)));
        }
        return u5da_2.א;
    }
}
