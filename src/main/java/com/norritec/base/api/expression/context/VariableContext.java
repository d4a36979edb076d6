package com.norritec.base.api.expression.context;

import com.norritec.base.api.expression.type.ExpressionType;
import com.norritec.base.api.expression.type.ExpressionValue;

/**
 * The values of the variables an expression is evaluated with.
 */
public interface VariableContext {

    ExpressionValue getValue(String name) throws NoSuchVariableException;

    /**
     * The type of the variable, known even while it has no value.
     */
    ExpressionType getType(String name) throws NoSuchVariableException;
}
