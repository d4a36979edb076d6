package com.norritec.base.support.expression.nodes;

import antlr.CommonAST;

import com.norritec.base.api.expression.context.ExpressionContext;
import com.norritec.base.api.expression.context.ValidationContext;
import com.norritec.base.api.expression.type.ExpressionType;
import com.norritec.base.api.expression.type.ExpressionValue;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a parsed expression: an operator, function call, variable or constant, with its
 * operands as children. The text is the operator or name as written; the position is its offset
 * (from 0) in the expression text.
 */
public abstract class ExpressionNode extends CommonAST {

    private int position;

    /**
     * The type of this part of the expression.
     *
     * @throws com.norritec.base.api.expression.ExpressionException when it does not fit together.
     */
    public abstract ExpressionType validate(ValidationContext context);

    /**
     * The value of this part of the expression.
     *
     * @throws com.norritec.base.api.expression.ExpressionException when it cannot be computed.
     */
    public abstract ExpressionValue value(ExpressionContext context);

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The children, in order.
     */
    protected final List<ExpressionNode> getChildren() {
        List<ExpressionNode> children = new ArrayList<ExpressionNode>();
        for (ExpressionNode child = (ExpressionNode) getFirstChild(); child != null; child = (ExpressionNode) child
                .getNextSibling()) {
            children.add(child);
        }
        return children;
    }
}
