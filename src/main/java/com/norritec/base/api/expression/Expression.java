package com.norritec.base.api.expression;

import com.norritec.base.api.expression.context.ExpressionContext;
import com.norritec.base.api.expression.context.ValidationContext;
import com.norritec.base.api.expression.type.ExpressionType;
import com.norritec.base.api.expression.type.ExpressionValue;
import com.norritec.base.support.expression.nodes.ExpressionNode;

/**
 * A parsed expression. It can be validated (its type found, with the types of its variables) and
 * evaluated (its value found, with the values of its variables) any number of times.
 */
public class Expression {

    private final String text;
    private final ExpressionNode root;

    Expression(String text, ExpressionNode root) {
        this.text = text;
        this.root = root;
    }

    public String getText() {
        return text;
    }

    /**
     * The type of the expression.
     *
     * @throws ExpressionException when a variable, function or operand does not fit.
     */
    public ExpressionType validate(ValidationContext context) {
        return root.validate(context);
    }

    /**
     * The value of the expression.
     *
     * @throws ExpressionException when a variable or function is missing or a value does not fit.
     */
    public ExpressionValue value(ExpressionContext context) {
        return root.value(context);
    }

    @Override
    public String toString() {
        return text;
    }
}
