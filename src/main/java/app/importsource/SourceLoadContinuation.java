/*
 * Carries ImportSourceViewModel.onSourcesLoaded's progress between resumptions. invokeSuspend
 * records the resumed value and calls onSourcesLoaded again with this object. The iterator, model,
 * sourceList and source slots are public, and nothing in this class reads them.
 */
package app.importsource;

import com.android.ienjoy.app.data.entities.VideoSource;
import com.android.ienjoy.app.ui.intent.ImportSourceViewModel;

import java.util.Iterator;
import java.util.List;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class SourceLoadContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object result;
    public final ImportSourceViewModel viewModel;
    public int label;
    public ImportSourceViewModel model;
    public List sourceList;
    public VideoSource source;

    public SourceLoadContinuation(ImportSourceViewModel importSourceViewModel, Continuation completion) {
        super(completion);
        this.viewModel = importSourceViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored first, so the resumed value is on this object when onSourcesLoaded runs again.
        this.result = result;
        // The sign bit marks a resume, so onSourcesLoaded continues from label. On this path the
        // first argument is always null.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.onSourcesLoaded(null, this);
    }
}
