/*
 * Runs one search over video sources at a time. startSearch fills the pending list from the given
 * sources, or from all enabled ones, skipping duplicates; it then creates a nine-thread dispatcher
 * and launches runSourceQueue on it in the manager's scope. cancelSearch cancels that job, clears
 * both source lists and closes the dispatcher. stopSearch first cancels HTTP requests tagged
 * searchVideoTag and then cancels the search. The lists are shared with the running queue and with
 * RemoveSourceAction, which ends the search once both are empty.
 */
package app.dlna;

import com.android.ienjoy.app.data.AppDatabaseKt;
import com.android.ienjoy.app.data.entities.VideoSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.http.HttpUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
public final class VideoSearchManager {

    public ExecutorCoroutineDispatcher dispatcher;

    public final ArrayList<VideoSource> completedSources;

    public Job job;

    public final ArrayList<VideoSource> sources;

    public final CoroutineScope scope;

    public final void cancelSearch() {
        if (this.job != null) {
            this.job.cancel(null);
            this.job = null;
            this.sources.clear();
            this.completedSources.clear();
        }
        if (this.dispatcher != null) {
            this.dispatcher.close();
        }
        this.dispatcher = null;
    }

    public final void startSearch(final String key, final List list, final Function1 action1, final Function0 action0, final Function0 action02, final Function0 action03) {
        Intrinsics.checkNotNullParameter(key, "key");
        // action0 runs before any check, so it fires even for an empty key, and that case then
        // ends through action03.
        action0.invoke();
        if (key.length() == 0) {
            action03.invoke();
            return;
        }
        if (this.job != null) {
            this.job.cancel(null);
            this.job = null;
            this.sources.clear();
            this.completedSources.clear();
        }
        List<VideoSource> list2;
        if (list == null) {
            list2 = AppDatabaseKt.getAppDb().getSourceDao().getAllEnabled();
        } else {
            list2 = list;
        }
        for (final var source : list2) {
            // A source that is already pending or completed is skipped, so a duplicate in the
            // input is added only once.
            if (!this.sources.contains(source) && !this.completedSources.contains(source)) {
                this.sources.add(source);
            }
        }
        if (this.sources.isEmpty()) {
            action03.invoke();
            return;
        }
        if (this.dispatcher != null) {
            this.dispatcher.close();
        }
        // Each search gets its own fixed pool of nine threads; the earlier dispatcher was closed
        // just above.
        final ExecutorService service = Executors.newFixedThreadPool(9);
        this.dispatcher = ExecutorsKt.from(service);
        // The dispatcher is read again inside the lock, and the job is launched only if it is
        // still set, because cancelSearch sets it to null.
        synchronized (this) {
            final var coroutineDispatcher = this.dispatcher;
            if (coroutineDispatcher != null) {
                this.job = BuildersKt.launch(this.scope, coroutineDispatcher, CoroutineStart.DEFAULT, (scope, cont) -> SourceQueueLoopKt.runSourceQueue(scope, this, key, action1, action02, cont));
            }
        }
    }

    public VideoSearchManager(final CoroutineScope scope) {
        super();
        this.scope = scope;
        this.sources = new ArrayList<VideoSource>();
        this.completedSources = new ArrayList<VideoSource>();
    }

    public final void stopSearch(final Function0 stopAction) {
        HttpUtils.INSTANCE.cancelByTag("searchVideoTag");
        this.cancelSearch();
        if (stopAction != null) {
            stopAction.invoke();
        }
    }
}
