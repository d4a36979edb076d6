package com.norritec.base.api.expression.function;

import com.norritec.base.api.expression.context.ExpressionContext;
import com.norritec.base.api.expression.context.ValidationContext;
import com.norritec.base.api.expression.type.ExpressionType;
import com.norritec.base.api.expression.type.ExpressionValue;

/**
 * A function applied to each element of a list: "name(x in list: expression)" binds x to each
 * element in turn, evaluates the expression, and lets the function accumulate the results, as
 * sum, count, all and any do.
 */
public interface SetBasedFunction {

    /**
     * The type of the result for a list of the element type and a per-element expression of the
     * expression type.
     *
     * @throws ExpressionFunctionPredicateException when the per-element expression is not of a
     *         type the function takes.
     * @throws ExpressionFunctionException when the list cannot be used.
     */
    ExpressionType validate(ValidationContext context, ExpressionType elementType, ExpressionType expressionType)
            throws ExpressionFunctionException;

    /**
     * The result for an empty list, which is also the start of the accumulation.
     *
     * @param delayedEvaluator gives the type of the per-element expression, for functions whose
     *        start value depends on it.
     */
    ExpressionValue initialValue(ExpressionContext context, ExpressionType elementType,
            ExpressionTypeEvaluator delayedEvaluator) throws ExpressionFunctionException;

    /**
     * The accumulated value after one more element.
     *
     * @param accumulated the value so far.
     * @param element the element.
     * @param expressionValue the per-element expression's value for the element.
     */
    SetBasedFunctionResult evaluate(ExpressionContext context, ExpressionValue accumulated, ExpressionValue element,
            ExpressionValue expressionValue) throws ExpressionFunctionException;
}
