package com.norritec.base.api.expression.context;

import com.norritec.base.api.expression.type.ExpressionType;

/**
 * The types of the variables an expression is validated against.
 */
public interface VariableDefinitionContext {

    ExpressionType getType(String name) throws NoSuchVariableException;
}
