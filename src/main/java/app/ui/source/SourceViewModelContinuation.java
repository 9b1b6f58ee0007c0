/*
 * Carries the suspended state of SourceViewModel.restoreSources: the model, the source list, its
 * iterator and the current source survive across suspensions alongside label. invokeSuspend stores
 * the resumed result, sets the sign bit of label and calls restoreSources again with this object
 * so it can continue where it stopped.
 */
package app.ui.source;

import com.android.ienjoy.app.data.entities.VideoSource;
import com.android.ienjoy.app.ui.source.SourceViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class SourceViewModelContinuation extends ContinuationImpl {
   public int label;
   public SourceViewModel currentModel;
   public List sources;
   public Iterator iterator;
   public VideoSource source;
   public Object result;
   public final SourceViewModel model;

    public SourceViewModelContinuation(SourceViewModel model, Continuation continuation) {
       super(continuation);
      this.model = model;
   }

    @Override
    public final Object invokeSuspend(Object $result) {
       this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.model.restoreSources(null, this);
   }
}
