package com.norritec.base.support.expression.context;

import com.norritec.base.api.expression.context.NoSuchVariableException;
import com.norritec.base.api.expression.context.VariableContext;
import com.norritec.base.api.expression.type.ExpressionType;
import com.norritec.base.api.expression.type.ExpressionValue;

/**
 * The variables of another context plus one more, of a fixed type, whose value is set from outside
 * (as a set-based function binds its variable to each list element). The added variable hides a
 * variable of the same name in the wrapped context.
 */
public class OverriddenWrappedVariableContext implements VariableContext {

    private final VariableContext wrapped;
    private final String name;
    private final ExpressionType type;
    private ExpressionValue value;

    public OverriddenWrappedVariableContext(VariableContext wrapped, String name, ExpressionType type) {
        this.wrapped = wrapped;
        this.name = name;
        this.type = type;
    }

    /**
     * Gives the added variable its value.
     *
     * @throws SetVariableWrongTypeException when the value is not of the variable's type.
     */
    public void setValue(ExpressionValue newValue) throws SetVariableWrongTypeException {
        if (!type.equals(newValue.getType())) {
            throw new SetVariableWrongTypeException(name, type, newValue);
        }
        value = newValue;
    }

    /**
     * @throws NoSuchVariableException for the added variable while it has no value yet, and for a
     *         name neither context has.
     */
    public ExpressionValue getValue(String variableName) throws NoSuchVariableException {
        if (name.equals(variableName)) {
            if (value == null) {
                throw new NoSuchVariableException(variableName);
            }
            return value;
        }
        return wrapped.getValue(variableName);
    }

    public ExpressionType getType(String variableName) throws NoSuchVariableException {
        if (name.equals(variableName)) {
            return type;
        }
        return wrapped.getType(variableName);
    }
}
