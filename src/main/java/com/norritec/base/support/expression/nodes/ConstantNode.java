/*
 * Holds one fixed value, set through setConstant, and answers both type checking and evaluation
 * from it without using the context.
 */
package com.norritec.base.support.expression.nodes;

import com.norritec.base.api.expression.context.ExpressionContext;
import com.norritec.base.api.expression.context.ValidationContext;
import com.norritec.base.api.expression.type.ExpressionType;
import com.norritec.base.api.expression.type.ExpressionValue;

/**
 * A constant: a number, a quoted string, true or false.
 */
public class ConstantNode extends ExpressionNode {

    /**
     * Must be set before validate or value is called, since both read it directly.
     */
    private ExpressionValue constant;

    public void setConstant(ExpressionValue constant) {
        this.constant = constant;
    }

    @Override
    public ExpressionType validate(ValidationContext context) {
        return constant.getType();
    }

    @Override
    public ExpressionValue value(ExpressionContext context) {
        return constant;
    }
}
