/*
 * Checks and computes a set-based function call whose node children are, in order, a variable
 * node, a list expression and an expression evaluated per element. Both paths look the function up
 * by this node's text, require the list part to be a list, and bind the variable name in a
 * wrapping context, to the element type when validating and to each element when evaluating.
 * Evaluation is a fold: it starts from the function's initial value, then passes the running
 * result, the element and that element's expression value back to the function, stopping early
 * when the function's result asks to.
 */
package com.norritec.base.support.expression.nodes;

import com.norritec.base.api.expression.ExpressionException;
import com.norritec.base.api.expression.context.ExpressionContext;
import com.norritec.base.api.expression.context.NoSuchSetFunctionException;
import com.norritec.base.api.expression.context.ValidationContext;
import com.norritec.base.api.expression.function.ExpressionFunctionException;
import com.norritec.base.api.expression.function.ExpressionFunctionPredicateException;
import com.norritec.base.api.expression.function.ExpressionTypeEvaluator;
import com.norritec.base.api.expression.function.SetBasedFunction;
import com.norritec.base.api.expression.function.SetBasedFunctionResult;
import com.norritec.base.api.expression.type.ExpressionType;
import com.norritec.base.api.expression.type.ExpressionValue;
import com.norritec.base.api.expression.type.ListType;
import com.norritec.base.api.expression.type.ListValue;
import com.norritec.base.support.expression.ExpressionMessages;
import com.norritec.base.support.expression.context.OverriddenWrappedVariableContext;
import com.norritec.base.support.expression.context.OverridenWrappedVariableDefinitionContext;
import com.norritec.base.support.expression.context.SetVariableWrongTypeException;

import java.util.List;

import net.jcip.annotations.ThreadSafe;

@ThreadSafe
public class SetBasedFunctionNode extends ExpressionNode
{
    @Override
    public ExpressionType validate(ValidationContext context) {
        SetBasedFunction function = null;
        try {
            function = context.getFunctionContext().getSetBasedFunction(getText());
        } catch (NoSuchSetFunctionException e) {
            throw new ExpressionException(this, e);
        }
        // The child order is fixed: the variable first, then the list expression, then the
        // per-element expression; a tree of any other shape fails here with a cast or null error.
        VariableNode newVar =  (VariableNode) getFirstChild();
        ExpressionNode listExpression = (ExpressionNode) newVar.getNextSibling();
        ExpressionNode expression = (ExpressionNode) listExpression.getNextSibling();
        ExpressionType type = listExpression.validate(context);
        if (!type.isList()) {
            throw new ExpressionException(listExpression,
                    ExpressionMessages.setBasedFunctionExpectedListExpression(this, getText(), listExpression, type));
        }
        ListType listType = (ListType) type;
        ExpressionType elementType = listType.getElementType();
        // The inner expression is validated with the variable name typed as one list element, so
        // references to it inside the expression type-check against the element type.
        OverridenWrappedVariableDefinitionContext varDefContext = new OverridenWrappedVariableDefinitionContext(
                context.getVariableDefinitionContext(), newVar.getText(), elementType);
        ValidationContext validationContext = new ValidationContext(varDefContext, context.getFunctionContext());
        ExpressionType expressionType = expression.validate(validationContext);
        // Predicate failures are attributed to the inner expression node and other function errors
        // to this node; any other exception is wrapped in a validation-error message naming the
        // function.
        try {
            return function.validate(validationContext, elementType, expressionType);
        } catch (ExpressionFunctionPredicateException e) {
            throw new ExpressionException(expression, e);
        } catch (ExpressionFunctionException e) {
            throw new ExpressionException(this, e);
        } catch (Exception e) {
            throw new ExpressionException(this, ExpressionMessages.setFunctionValidationError(this, e, getText()));
        }
    }

    @Override
    public ExpressionValue value(ExpressionContext context) {
        SetBasedFunction function = null;
        try {
            function = context.getFunctionContext().getSetBasedFunction(getText());
        } catch (NoSuchSetFunctionException e) {
            throw new ExpressionException(this, e);
        }
        VariableNode newVar =  (VariableNode) getFirstChild();
        ExpressionNode listExpression = (ExpressionNode) newVar.getNextSibling();
        ExpressionNode expression = (ExpressionNode) listExpression.getNextSibling();
        ExpressionValue value = listExpression.value(context);
        if (!value.getType().isList()) {
            throw new ExpressionException(listExpression,
                    ExpressionMessages.setBasedFunctionExpectedListValue(this, getText(), listExpression, value));
        }
        ListValue listValue = (ListValue) value;
        List<ExpressionValue> list = listValue.getValue();
        // One wrapping context serves the whole loop; setValue rebinds the variable before each
        // evaluation of the inner expression.
        OverriddenWrappedVariableContext varContext = new OverriddenWrappedVariableContext(
                context.getVariableContext(), newVar.getText(), listValue.getElementType());
        ExpressionContext newContext = new ExpressionContext(context.getMathContext(), varContext,
                context.getFunctionContext());
        ExpressionTypeEvaluator delayedEvaluator = new ExpressionTypeEvaluator(newContext, expression);
        
        // The index is incremented before an element is processed, so it is 1-based for the
        // failing element and stays 0 if initialValue fails. For example, an error on the third
        // element reports 3 in the execution-error message.
        int index = 0;
        try {
            ExpressionValue result = function.initialValue(newContext, listValue.getElementType(), delayedEvaluator);
            for (ExpressionValue each : list) {
                index++;
                varContext.setValue(each);
                ExpressionValue expressionValue = expression.value(newContext);
                SetBasedFunctionResult functionResult = function.evaluate(newContext, result, each, expressionValue);
                result = functionResult.getValue();
                // An early stop returns the current result and skips the remaining elements; an
                // empty list returns the initial value unchanged.
                if (functionResult.shouldEarlyTerminate()) {
                    return result;
                }
            }
            return result;
        } catch (ExpressionFunctionPredicateException e) {
            throw new ExpressionException(expression, e);
        } catch (SetVariableWrongTypeException e) {
            throw new ExpressionException(listExpression, e);
        } catch (ExpressionFunctionException e) {
            throw new ExpressionException(this, e);
        } catch (ExpressionException e) {
            throw e;
        } catch (Exception e) {
            throw new ExpressionException(this, ExpressionMessages.setFunctionExecutionError(this, e, getText(), index));
        }
    }
}
