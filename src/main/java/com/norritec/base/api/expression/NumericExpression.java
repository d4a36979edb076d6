package com.norritec.base.api.expression;

import com.norritec.base.api.expression.context.ExpressionContext;
import com.norritec.base.api.expression.type.ExpressionValue;
import com.norritec.base.api.expression.type.NumberValue;
import com.norritec.base.support.expression.ExpressionMessages;
import com.norritec.base.support.expression.nodes.ExpressionNode;

import java.math.BigDecimal;

/**
 * An expression whose value is a number, such as a calculation.
 */
public class NumericExpression extends Expression {

    private final ExpressionNode root;

    NumericExpression(String text, ExpressionNode root) {
        super(text, root);
        this.root = root;
    }

    /**
     * The number the expression computes.
     *
     * @throws ExpressionException when the value is not a number.
     */
    public BigDecimal evaluate(ExpressionContext context) {
        ExpressionValue value = value(context);
        if (!value.getType().isNumber()) {
            throw new ExpressionException(root, ExpressionMessages.wrongResultType(root, "number", value.getType()));
        }
        return ((NumberValue) value).getValue();
    }
}
