package app.source.debug;

import android.util.Patterns;

import com.android.ienjoy.app.data.entities.Video;
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel;

import java.util.List;

import u69e.u678_2;

/**
 * Starts a debug run from the current input. L$0 is the scope given to create, and every follow-up
 * coroutine is launched into it.
 */
public final class ControllerAction extends u68d.u5d8_2 implements u691.u5d4_2 {
    public Object L$0;
    public final SourceDebugViewModel $model;

    public ControllerAction(SourceDebugViewModel sourceDebugViewModel, u68b.u5d4_2 continuation) {
        super(2, continuation);
        this.$model = sourceDebugViewModel;
    }

    @Override
    public final u68b.u5d4_2 create(Object value, u68b.u5d4_2 continuation) {
        ControllerAction controllerAction = new ControllerAction(this.$model, continuation);
        controllerAction.L$0 = value;
        return controllerAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ControllerAction controllerAction = (ControllerAction) create((u69b.u5ef_2) p1, (u68b.u5d4_2) p2);
        u687.u5da_2 unit = u687.u5da_2.א;
        controllerAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u63a.u5d1.ه(result);
        u69b.u5ef_2 coroutineScope = (u69b.u5ef_2) this.L$0;
        SourceDebugViewModel sourceDebugViewModel = this.$model;
        ((List) sourceDebugViewModel.search.results.getValue()).clear();
        u678_2 sourceState;
        Object value;
        // Mask 13 sets only loadingState to true; the loop retries against the latest value.
        do {
            sourceState = sourceDebugViewModel.sourceState;
        } while (!sourceState.י(value = sourceState.getValue(), SourceDebugState.copy$default((SourceDebugState) value, true, null, false, 13)));
        // Dispatches on the input: a web URL, a "find:" or "play:" command, or anything else
        String inputContent = ((SourceDebugState) sourceState.getValue()).inputContent;
        // Input is handled as a URL only if it matches Patterns.WEB_URL and also passes the
        // http/https check; otherwise the command prefixes are tried.
        if (Patterns.WEB_URL.matcher(inputContent).matches() && (u69a.u5db_2.ڒ(inputContent, "http", true) || u69a.u5db_2.ڒ(inputContent, "https", true))) {
            String sourceUrl = ((SourceDebugState) sourceState.getValue()).source.getSourceUrl();
            String sourceName = ((SourceDebugState) sourceState.getValue()).source.getSourceName();
            String inputContent2 = ((SourceDebugState) sourceState.getValue()).inputContent;
            // The Video takes the input as its URL plus the current source's URL and name; every
            // other field is left at its default.
            Video video = new Video(inputContent2, sourceUrl, sourceName, null, null, null, null, null, null, null, null, 0, null, 0L, 0L, 0, 0L, 0, 0, 0, 0, null, 0L, 0L, false, 33554424, null);
            u63a.u5d0_2.ظ(coroutineScope, null, 0, new LifecycleObserverEffect(sourceDebugViewModel, video, null), 3);
        } else if (u69a.u5db_2.ڒ(((SourceDebugState) sourceState.getValue()).inputContent, "find:", false)) {
            Object current;
            SourceDebugState state;
            String substring;
            do {
                current = sourceState.getValue();
                state = (SourceDebugState) current;
                // substring(5) drops the five-character prefix, so "find:abc" becomes "abc". Under
                // mask 11 the false argument is ignored and only inputContent is replaced.
                substring = ((SourceDebugState) sourceState.getValue()).inputContent.substring(5);
                u63a.u5d1.ל(substring, "substring(...)");
            } while (!sourceState.י(current, SourceDebugState.copy$default(state, false, substring, false, 11)));
            // Launched after inputContent is stripped, so the child sees the bare keyword.
            u63a.u5d0_2.ظ(coroutineScope, null, 0, new HandleFindCommand(sourceDebugViewModel, null), 3);
        } else if (u69a.u5db_2.ڒ(((SourceDebugState) sourceState.getValue()).inputContent, "play:", false)) {
            Object current;
            SourceDebugState state;
            String substring;
            do {
                current = sourceState.getValue();
                state = (SourceDebugState) current;
                // Same stripping for the "play:" prefix: "play:xyz" becomes "xyz" before the child
                // is launched.
                substring = ((SourceDebugState) sourceState.getValue()).inputContent.substring(5);
                u63a.u5d1.ל(substring, "substring(...)");
            } while (!sourceState.י(current, SourceDebugState.copy$default(state, false, substring, false, 11)));
            u63a.u5d0_2.ظ(coroutineScope, null, 0, new PlayUrlDebugCoroutine(sourceDebugViewModel, null), 3);
        } else {
            // Any other input reaches DetailContentComposable unchanged, with no prefix removed.
            u63a.u5d0_2.ظ(coroutineScope, null, 0, new DetailContentComposable(sourceDebugViewModel, null), 3);
        }
        return u687.u5da_2.א;
    }
}
