/*
 * Saved state for a suspending VideoPagingSource.load call, with fields for a source, a list, a
 * page number and the resumed result, plus a flag word. When resumed, invokeSuspend stores the
 * value, sets the top bit of resultState and calls load again with a null first argument and this
 * object as its continuation.
 */
package app.home.paging;

import com.android.ienjoy.app.ui.find.movies.VideoPagingSource;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class PagingLoadContinuation extends ContinuationImpl {
    public VideoPagingSource pagingSource;
    public ArrayList videos;
    public int page;
    public /* synthetic */ Object result;
    public int resultState;
    public final VideoPagingSource this$0;

    public PagingLoadContinuation(VideoPagingSource videoPagingSource, Continuation continuation) {
        super(continuation);
        this.this$0 = videoPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= 0x80000000;
        return this.this$0.load(null, this);
    }
}
