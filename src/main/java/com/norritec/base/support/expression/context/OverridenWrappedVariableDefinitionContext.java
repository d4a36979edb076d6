package com.norritec.base.support.expression.context;

import com.norritec.base.api.expression.context.NoSuchVariableException;
import com.norritec.base.api.expression.context.VariableDefinitionContext;
import com.norritec.base.api.expression.type.ExpressionType;

/**
 * The variable types of another context plus one more variable, which hides a variable of the same
 * name in the wrapped context.
 */
public class OverridenWrappedVariableDefinitionContext implements VariableDefinitionContext {

    private final VariableDefinitionContext wrapped;
    private final String name;
    private final ExpressionType type;

    public OverridenWrappedVariableDefinitionContext(VariableDefinitionContext wrapped, String name,
            ExpressionType type) {
        this.wrapped = wrapped;
        this.name = name;
        this.type = type;
    }

    public ExpressionType getType(String variableName) throws NoSuchVariableException {
        if (name.equals(variableName)) {
            return type;
        }
        return wrapped.getType(variableName);
    }
}
