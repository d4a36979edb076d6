package com.norritec.base.api.expression.context;

import java.math.MathContext;

/**
 * What an expression is evaluated with: the precision and rounding of its arithmetic, the values
 * of its variables and its functions.
 */
public class ExpressionContext {

    private final MathContext mathContext;
    private final VariableContext variableContext;
    private final FunctionContext functionContext;

    public ExpressionContext(MathContext mathContext, VariableContext variableContext, FunctionContext functionContext) {
        this.mathContext = mathContext;
        this.variableContext = variableContext;
        this.functionContext = functionContext;
    }

    /**
     * Decimal arithmetic with 34 digits of precision, and the standard functions.
     */
    public ExpressionContext(VariableContext variableContext) {
        this(MathContext.DECIMAL128, variableContext, new SimpleFunctionContext());
    }

    public MathContext getMathContext() {
        return mathContext;
    }

    public VariableContext getVariableContext() {
        return variableContext;
    }

    public FunctionContext getFunctionContext() {
        return functionContext;
    }
}
