package com.norritec.base.api.expression.function;

import com.norritec.base.api.expression.type.ExpressionValue;

/**
 * The result of a set-based function after one more element: the accumulated value, and whether
 * the remaining elements can no longer change it (as for "any" once one element is true).
 */
public final class SetBasedFunctionResult {

    private final ExpressionValue value;
    private final boolean earlyTerminate;

    public SetBasedFunctionResult(ExpressionValue value, boolean earlyTerminate) {
        this.value = value;
        this.earlyTerminate = earlyTerminate;
    }

    public ExpressionValue getValue() {
        return value;
    }

    public boolean shouldEarlyTerminate() {
        return earlyTerminate;
    }
}
