/*
 * Calls a named function: both passes look the function up by the node's text in the context's
 * function context, process the arguments left to right, then hand the list to the function,
 * wrapping lookup and function failures in an ExpressionException tied to this node.
 */
package com.norritec.base.support.expression.nodes;

import com.norritec.base.api.expression.ExpressionException;
import com.norritec.base.api.expression.context.ExpressionContext;
import com.norritec.base.api.expression.context.NoSuchFunctionException;
import com.norritec.base.api.expression.context.ValidationContext;
import com.norritec.base.api.expression.function.ExpressionFunctionException;
import com.norritec.base.api.expression.function.Function;
import com.norritec.base.api.expression.type.ExpressionType;
import com.norritec.base.api.expression.type.ExpressionValue;

import java.util.ArrayList;
import java.util.List;

/**
 * A call of a function; its text is the function's name and its children are the arguments.
 */
public class FunctionNode extends ExpressionNode {

    @Override
    public ExpressionType validate(ValidationContext context) {
        Function function;
        try {
            function = context.getFunctionContext().getFunction(getText());
        } catch (NoSuchFunctionException e) {
            // An unknown name fails here, before any argument is checked.
            throw new ExpressionException(this, e);
        }
        List<ExpressionType> argumentTypes = new ArrayList<ExpressionType>();
        // Argument types are collected in child order, so the function sees them by position; an
        // error inside an argument surfaces before the function's own check.
        for (ExpressionNode each : getChildren()) {
            argumentTypes.add(each.validate(context));
        }
        try {
            return function.validate(context, argumentTypes);
        } catch (ExpressionFunctionException e) {
            throw new ExpressionException(this, e);
        }
    }

    @Override
    public ExpressionValue value(ExpressionContext context) {
        Function function;
        try {
            function = context.getFunctionContext().getFunction(getText());
        } catch (NoSuchFunctionException e) {
            throw new ExpressionException(this, e);
        }
        List<ExpressionValue> arguments = new ArrayList<ExpressionValue>();
        for (ExpressionNode each : getChildren()) {
            // Every argument is evaluated before the call, so a function cannot skip an argument
            // the way or and and skip their right operand.
            arguments.add(each.value(context));
        }
        try {
            return function.evaluate(context, arguments);
        } catch (ExpressionFunctionException e) {
            throw new ExpressionException(this, e);
        }
    }
}
