package com.norritec.base.api.expression;

import com.norritec.base.api.expression.context.ExpressionContext;
import com.norritec.base.api.expression.type.BooleanValue;
import com.norritec.base.api.expression.type.ExpressionValue;
import com.norritec.base.support.expression.ExpressionMessages;
import com.norritec.base.support.expression.nodes.ExpressionNode;

/**
 * An expression whose value is true or false, such as a condition.
 */
public class BooleanExpression extends Expression {

    private final ExpressionNode root;

    BooleanExpression(String text, ExpressionNode root) {
        super(text, root);
        this.root = root;
    }

    /**
     * The truth of the expression.
     *
     * @throws ExpressionException when the value is not a boolean.
     */
    public boolean evaluate(ExpressionContext context) {
        ExpressionValue value = value(context);
        if (!value.getType().isBoolean()) {
            throw new ExpressionException(root, ExpressionMessages.wrongResultType(root, "boolean", value.getType()));
        }
        return ((BooleanValue) value).booleanValue();
    }
}
