/*
 * Adapts a Kotlin one-argument function to java.util.function.Predicate so it can be passed to
 * Java collection methods such as removeIf. Every method switches on mode, but each switch has
 * only a default branch, so any mode value behaves the same.
 */
package app.search;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Predicate over a Function1 whose result must be a Boolean. test casts that result and throws if
 * it is anything else.
 */
public final class FunctionPredicate implements Predicate {
    public final int mode;
    public final Function1 function;

    public FunctionPredicate(SourceUrlMatcher function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public Predicate and(java.util.function.Predicate predicate) {
        switch (this.mode) {
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public Predicate negate() {
        switch (this.mode) {
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public Predicate or(java.util.function.Predicate predicate) {
        switch (this.mode) {
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.mode) {
            default:
                // Unboxes the function's result, so a null result fails with NullPointerException
                // here and a non-Boolean result fails with ClassCastException.
                return ((Boolean) this.function.invoke(obj)).booleanValue();
        }
    }
}
