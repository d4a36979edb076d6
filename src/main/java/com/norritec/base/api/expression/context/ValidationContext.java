package com.norritec.base.api.expression.context;

/**
 * What an expression is validated against: the types of its variables and its functions.
 */
public class ValidationContext {

    private final VariableDefinitionContext variableDefinitionContext;
    private final FunctionContext functionContext;

    public ValidationContext(VariableDefinitionContext variableDefinitionContext, FunctionContext functionContext) {
        this.variableDefinitionContext = variableDefinitionContext;
        this.functionContext = functionContext;
    }

    public VariableDefinitionContext getVariableDefinitionContext() {
        return variableDefinitionContext;
    }

    public FunctionContext getFunctionContext() {
        return functionContext;
    }
}
