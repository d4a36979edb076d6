package com.norritec.base.support.expression.context;

import com.norritec.base.api.expression.type.ExpressionType;
import com.norritec.base.api.expression.type.ExpressionValue;

/**
 * A variable was given a value of another type than the one it was declared with.
 */
public class SetVariableWrongTypeException extends Exception {

    private static final long serialVersionUID = 1L;

    public SetVariableWrongTypeException(String variableName, ExpressionType declaredType, ExpressionValue value) {
        super("Variable " + variableName + " holds a " + declaredType.getName() + " and cannot take the "
                + value.getType().getName() + " " + value);
    }
}
