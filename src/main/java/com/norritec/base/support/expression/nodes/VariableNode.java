/*
 * Resolves a variable by the node's text: validate asks the definition context for its declared
 * type, value asks the variable context for its current value, and a missing name becomes an
 * ExpressionException tied to this node.
 */
package com.norritec.base.support.expression.nodes;

import com.norritec.base.api.expression.ExpressionException;
import com.norritec.base.api.expression.context.ExpressionContext;
import com.norritec.base.api.expression.context.NoSuchVariableException;
import com.norritec.base.api.expression.context.ValidationContext;
import com.norritec.base.api.expression.type.ExpressionType;
import com.norritec.base.api.expression.type.ExpressionValue;

/**
 * A variable; its text is the variable's name.
 */
public class VariableNode extends ExpressionNode {

    @Override
    public ExpressionType validate(ValidationContext context) {
        try {
            return context.getVariableDefinitionContext().getType(getText());
        } catch (NoSuchVariableException e) {
            throw new ExpressionException(this, e);
        }
    }

    @Override
    public ExpressionValue value(ExpressionContext context) {
        try {
            // This can fail even after validation passed, since a context may declare a variable
            // whose value is not yet set.
            return context.getVariableContext().getValue(getText());
        } catch (NoSuchVariableException e) {
            throw new ExpressionException(this, e);
        }
    }
}
