package com.norritec.base.api.expression.function;

import com.norritec.base.api.expression.context.ExpressionContext;
import com.norritec.base.api.expression.context.NoSuchVariableException;
import com.norritec.base.api.expression.context.ValidationContext;
import com.norritec.base.api.expression.context.VariableDefinitionContext;
import com.norritec.base.api.expression.type.ExpressionType;
import com.norritec.base.support.expression.nodes.ExpressionNode;

/**
 * Gives a set-based function the type of its per-element expression when it needs it, by
 * validating the expression against the types of the context's variables.
 */
public class ExpressionTypeEvaluator {

    private final ExpressionContext context;
    private final ExpressionNode expression;

    public ExpressionTypeEvaluator(ExpressionContext context, ExpressionNode expression) {
        this.context = context;
        this.expression = expression;
    }

    /**
     * The type of the per-element expression.
     */
    public ExpressionType getType() {
        VariableDefinitionContext definitions = new VariableDefinitionContext() {
            public ExpressionType getType(String name) throws NoSuchVariableException {
                return context.getVariableContext().getType(name);
            }
        };
        return expression.validate(new ValidationContext(definitions, context.getFunctionContext()));
    }
}
