package app.toast;

import com.android.ienjoy.app.imageui.MoviesUiState;

/**
 * Continuation for MoviesUiState.emit suspension point.
 */
public final class EmitContinuation extends u68d.u5d2_2 {

    public Object value;

    public int label;

    public final MoviesUiState collector;


    public EmitContinuation(
            MoviesUiState collector,
            u68b.u5d4_2 continuation
    ) {
        super(continuation);

        this.collector = collector;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit is set on every resume before emit is re-entered with this continuation and
        // a null value.
        this.label |= Integer.MIN_VALUE;

        return this.collector.emit(null, this);
    }

}
