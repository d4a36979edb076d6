package com.norritec.base.api.expression.function;

import com.norritec.base.api.expression.context.ExpressionContext;
import com.norritec.base.api.expression.context.ValidationContext;
import com.norritec.base.api.expression.type.ExpressionType;
import com.norritec.base.api.expression.type.ExpressionValue;

import java.util.List;

/**
 * A function an expression can call by name with arguments, such as abs(x) or round(x, 2).
 */
public interface Function {

    /**
     * The type of the result for arguments of these types.
     *
     * @throws ExpressionFunctionException when the function does not take such arguments.
     */
    ExpressionType validate(ValidationContext context, List<ExpressionType> argumentTypes)
            throws ExpressionFunctionException;

    /**
     * The result for these (already validated) arguments.
     */
    ExpressionValue evaluate(ExpressionContext context, List<ExpressionValue> arguments)
            throws ExpressionFunctionException;
}
