package app.search;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import com.android.ienjoy.app.functions.Action1;

/**
 * Predicate over an Action1 whose result must be a Boolean. test casts that result and throws if
 * it is anything else.
 */
public final class FunctionPredicate implements Predicate {
    public final int mode;
    public final Action1 function;

    public FunctionPredicate(SourceUrlMatcher function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public Predicate and(java.util.function.Predicate predicate) {
        // There are only default branches, so mode has no effect here. and, negate and or all use
        // the standard default composition.
        switch (this.mode) {
            default:
                return Predicate$_CC.$default$and(this, predicate);
        }
    }

    @Override
    public Predicate negate() {
        switch (this.mode) {
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    @Override
    public Predicate or(java.util.function.Predicate predicate) {
        switch (this.mode) {
            default:
                return Predicate$_CC.$default$or(this, predicate);
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.mode) {
            default:
                return ((Boolean) this.function.invoke(obj)).booleanValue();
        }
    }
}
